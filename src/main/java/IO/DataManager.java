/*
 * Loads a list of DataItem records from a resource through XMLParse once, in the constructor, and
 * answers count, title and content lookups by index.
 */
package IO;

import java.io.IOException;
import java.util.Vector;

public class DataManager
{
    String IdxFileName;
    String DataFileName;
XMLParse parser = new XMLParse();
    Vector DataItems;
    
    public DataManager( String Datapath ) throws Exception
    {
        readAppData(Datapath);
    }

    boolean Exist   = false;

   
    private void readAppData( String DataPath )
    {
        try
        {
            
            if (DataPath != null){
DataItems =   parser.parse(getClass().getResourceAsStream(DataPath));
            }
        }
        catch (IOException IOEx)
        {
            // On a read failure, or a null path, DataItems stays null, so getDataRecNo gives 0 and
            // the lookups return the placeholder text.
            IOEx.printStackTrace();
        }
    }
    
    public int getDataRecNo()
    {
     if ( DataItems != null)
            return DataItems.size();
     else return 0 ;
    }

    public String getRecTitle( int index )
    {
        // Reads the field directly, so a null title comes back as null rather than DataItem's
        // placeholder; index must lie in 0..getDataRecNo()-1.
        if (DataItems != null)
            return ((DataItem) DataItems.elementAt(index)).Title;
        else return "لا يوجد ";
    }

    public String getRecContent( int index )
    {
        if (DataItems != null)
            return ((DataItem) DataItems.elementAt(index)).Description;
        else return "لا يوجد ";
    }
}
