import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Holds the user's settings and converts them to and from a flat byte array; serialize and
 * Deserialize must keep the same field order.
 */
public class Setting  {

	/********************************/
	// pairs of entries:
	// even index - index of the tasbe7 record
	// odd index  - counter value of that record
	private int[] MYTasbe7 = null;
	/********************************/

	private int ThemeIndex = -1;
	private int Counter = -1;
	private int Sound = 0;
	private int Vibration = 0;
	private int Tasabe7Source = 1;
	private int Tasbe7Index = 0;
	private int Language = 1;

	
	public int getTasbe7Index() {
		return Tasbe7Index;
	}

	public void setTasbe7Index(int tasbe7Index) {
		Tasbe7Index = tasbe7Index;
	}

	public int getTasabe7Source() {
		return Tasabe7Source;
	}

	public int getCounter() {
		return Counter;
	}

	public void setCounter(int counter) {
		Counter = counter;
	}

	public int[] getMYTasbe7() {
		return MYTasbe7;
	}

	public void setMYTasbe7(int[] myTasbe7) {
		MYTasbe7 = myTasbe7;
	}

	public int getSound() {
		return Sound;
	}

	public void setSound(int sound) {
		Sound = sound;
	}

	public int getThemeIndex() {
		return ThemeIndex;
	}

	public void setThemeIndex(int themeIndex) {
		ThemeIndex = themeIndex;
	}

	public int getVibration() {
		return Vibration;
	}

	public void setVibration(int vibration) {
		Vibration = vibration;
	}

	/**
	 * the method maps the object to a byte array
	 * 
	 * @return byte [] that contains the settings, or null on failure
	 */
	byte[] serialize() {
		ByteArrayOutputStream baos = null;
		DataOutputStream das = null;
		byte[] bytes = null;
		try {
			/*
			 * create new ByteArrayOutputStream and DataOutputStream
			 */
			baos = new ByteArrayOutputStream();
			das = new DataOutputStream(baos);

			// write in data in the right order
			das.writeInt(MYTasbe7.length);
			// Throws NullPointerException when MYTasbe7 is null; the Throwable branch catches it
			// and null is returned.
			for (int i = 0; i < MYTasbe7.length; i++) {
				das.writeInt(MYTasbe7[i]);
			}

			das.writeInt(ThemeIndex);
			das.writeInt(Counter);
			das.writeInt(Sound);
			das.writeInt(Vibration);
			das.writeInt(Tasabe7Source);
			das.writeInt(Tasbe7Index);
			das.writeInt(Language);

			// get the array
			bytes = baos.toByteArray();

		} catch (IOException ex) {
			bytes = null;
			
		} catch (Throwable e) {
			// any other failure leaves bytes unset
		}finally{
			// If the streams were never created, baos is null here and the close call throws
			// NullPointerException out of the method.
			try {
				baos.close();
				das.close();
			} catch (IOException e) {
				
				e.printStackTrace();
			}
		}

		// return the array
		return bytes;
	}
    
	public int getLanguage() {
		return Language;
	}

	public void setLanguage(int language) {
		Language = language;
	}

	/**
	 * @return true if success otherwise false
	 * 
	 */
	boolean Deserialize(byte[] myData) {
		boolean flag = false;
		if (myData == null)return flag;

		ByteArrayInputStream bais = null;
		DataInputStream dis = null;
		try {
			// create required input streams
			bais = new ByteArrayInputStream(myData);
			dis = new DataInputStream(bais);

			/**
			 *  Read data according to the order of 
			 * entrance 
			 */
			MYTasbe7 = new int[dis.readInt()];
			for (int i = 0; i < MYTasbe7.length; i++) {
				MYTasbe7[i] = dis.readInt();
			}
			// Fields read before a failure stay applied, so a false result can leave the object
			// partly updated.
			setThemeIndex(dis.readInt());
			setCounter(dis.readInt());
			setSound(dis.readInt());
			setVibration(dis.readInt());
			setTasabe7Source(dis.readInt());
			setTasbe7Index(dis.readInt());
			setLanguage(dis.readInt());
			flag = true;

		} catch (Exception Ex) {
			flag = false;
		} catch (Throwable e) {
			// any other failure keeps the current flag
		} finally {
			try {
				bais.close();
				dis.close();
			} catch (IOException e) {
				
				e.printStackTrace();
			}
		}
		return flag;
	}

	public void setTasabe7Source(int tasabe7Source) {
		 Tasabe7Source=	 tasabe7Source;
		
	}

}
