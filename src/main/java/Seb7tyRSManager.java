/*
 * Keeps the app's data in MIDP record stores: the store named Seb7atyDB holds the serialized
 * setting as record 1, and the DATA_RS store holds one path string. The constructor opens the
 * settings store or, when it does not exist, creates it with a default setting. The path methods
 * temporarily point the Seb7tyDB field at the path store and restore it afterwards, so readRecords
 * and writeRecord act on whichever store the field holds at the time. Setting errors come back as
 * false or null, while the two path methods can throw RecordStoreException.
 */
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class Seb7tyRSManager {
	RecordStore Seb7tyDB;
	final static String DATA_RS="DataPath_db";
	/**
	 * Record id of the setting; it is the first record added to a new store, which MIDP numbers 1.
	 */
	int SETTINGINDEX=1;
	String DataPath=null;
	/**
	 * True only when the constructor had to create the settings store.
	 */
	boolean FirstTime=false;
	public Seb7tyRSManager()
	{
		try
		{
		  	Seb7tyDB = RecordStore.openRecordStore("Seb7atyDB",false);
		}
		catch(RecordStoreNotFoundException ex)
		{
			CreateFirstTime();
			return;
		}
		catch(Exception Ex)
		{
			Ex.printStackTrace();
			return;
		}
	}
	private void getDataPath() throws RecordStoreException
	{
		RecordStore settings = Seb7tyDB;
		   try{
				 Seb7tyDB=RecordStore.openRecordStore(DATA_RS,false);
			  }
				catch (RecordStoreNotFoundException e) 
				{
						e.printStackTrace();
						try {
							Seb7tyDB=RecordStore.openRecordStore(DATA_RS,true);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
				}

				if(Seb7tyDB.getNumRecords()!=0)
					this.DataPath=readRecords(Seb7tyDB.getNextRecordID()-1);
				Seb7tyDB.closeRecordStore();
				Seb7tyDB=settings;

	}

	public String readRecords(int index) {
		try
		 {
		 // Bytes are decoded with the platform default encoding, matching getBytes in writeRecord;
		 // any failure returns null.
		 byte[] recData = new byte[Seb7tyDB.getRecordSize(index)];
		 int len = Seb7tyDB.getRecord(index, recData, 0);
		 return new String(recData, 0, len);
		 }
		 catch(Exception e)
		 {
		         e.toString();
		         e.printStackTrace();
		 }
		 return null;
	}
	public void saveDataPath() throws RecordStoreException
	{
		// The settings store is set aside while the path store is open, and taken back after.
		RecordStore settings = Seb7tyDB;
		try {
			Seb7tyDB=RecordStore.openRecordStore(DATA_RS,false);
		} catch (RecordStoreNotFoundException e) {
			e.printStackTrace();
			Seb7tyDB=RecordStore.openRecordStore(DATA_RS,true);
		}

		if(Seb7tyDB.getNumRecords()!=0)
		{
			 // An existing path overwrites record 1; the path is trimmed only when it is added as
			 // the first record.
			 byte rec[] = DataPath.getBytes(); 			 		
			 Seb7tyDB.setRecord(1, rec, 0, rec.length);
		}
		else
			 writeRecord(DataPath.trim());
		Seb7tyDB.closeRecordStore();
		Seb7tyDB=settings;

	}

	public void writeRecord(String record)
	{
		byte rec[] = record.getBytes();
		try
		 {
	        Seb7tyDB.addRecord(rec, 0, rec.length);
		 }
		 catch(Exception e)
		 {
		         e.toString();
		         e.printStackTrace();
		         return;
		 }
	}
	public String  getDataURL() {
		  if(DataPath==null)
			  return null;
		return DataPath;
	}

	public void setDataURL(String url) {
		DataPath = url;
	}
	
	  boolean close()
	  {
	        try 
	        {
	            Seb7tyDB.closeRecordStore();
	        } 
	        catch (RecordStoreNotOpenException ex) 
	        {
	            // Returns false when the store is not open or closing fails.
	            return  false;
	        } 
	        catch (RecordStoreException ex)    
	        {
	        	return  false;
	        }
	        return true;
	   }

	  
	   
	   boolean saveSetting(Setting setting)
	   {
	         try 
	         {
	             byte[] bytes = setting.serialize();
	               // Overwrites record 1, which must already exist; a missing record or a closed
	               // store gives false instead of an exception.
	               Seb7tyDB.setRecord(this.SETTINGINDEX, bytes, 0, bytes.length);
	         }catch (RecordStoreNotOpenException ex) 
	         {
	             return  false;
	         }
	         catch (InvalidRecordIDException  ex)    
	         {
	         	return false;
		         }   catch (RecordStoreException ex)    
		         {
		         	return false;
		         }
	         	return true;
	    }
	   
	   Setting  getSetting()
	   {
		   Setting setting;
	        try 
	        {
	        	setting = new Setting();
	            // Returns null on any record store failure, so callers must handle null.
	            setting.Deserialize( Seb7tyDB.getRecord(SETTINGINDEX));
	            return setting;
	        }catch (RecordStoreNotOpenException ex) 
	        {
	           return null;
	        }
	        catch (InvalidRecordIDException  ex)    
	        {
	        	return null;
	      }
	      catch (RecordStoreException ex)    
	      {
	       	return null;
	      }
	
	   }
	   
	   Setting getDefaultSetting()
	   {
		 Setting setting = new Setting();
		 // Defaults: counter 33, an empty list, sound and vibration on, theme index 1.
		 setting.setCounter(33);
		 setting.setMYTasbe7(new int[0]);
		 setting.setSound(1);
		 setting.setVibration(1);
		 setting.setThemeIndex(1);
		 return setting;
	   }
	   
	   boolean restoreDefaultSetting()
	   {
		   this.saveSetting(this.getDefaultSetting());
		   // Returns true whatever saveSetting reported.
		   return true;
	   }    
	   
	 private boolean AddSetting(Setting setting) 
	   {
	        try 
	        {
	            byte[] bytes = setting.serialize();
	            Seb7tyDB.addRecord(bytes, 0, bytes.length);
	            return true;
	        }catch (RecordStoreNotOpenException ex) 
	        {
	            return  false;
	        }
	        catch (InvalidRecordIDException  ex)    
	        {
	        	return false;
	      }catch (RecordStoreException ex)    
	      {
	       	return false;
	      }
	   }
		private void CreateFirstTime()
		{
			 try {
				  
				  	Seb7tyDB = RecordStore.openRecordStore("Seb7atyDB",true);
				  	// Set before the default setting is added, which as the store's first record
				  	// gets id 1.
				  	FirstTime=true;
					AddSetting(getDefaultSetting());
					
			    } catch(Exception  Ex)
				{
			    	Ex.printStackTrace();
			    	
			    };
		}
	
	
}
