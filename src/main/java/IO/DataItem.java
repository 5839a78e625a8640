/*
 * Holds one record's title, description and position; the getters return a fixed placeholder text
 * instead of null when a field is unset, while the public fields themselves can still be null.
 */
package IO;

public class   DataItem
{
    public String  Title ;  
    public String  Description ;
    public int index;
    
    public DataItem (String title ,int index,String content )
    {
        this.index = index;
        Title = title ;
        Description = content ;
    }
    
    public String getDescription(){
        if (Description != null)
            return Description;
        
        else return "لا يوجد";
    }
    public String getTitle(){
        
        if (Title != null)
            return Title;
        
        else return "لا يوجد";
    }
    public int getIndex(){
        return index;
    }
    public void setIndex(int index){
        this.index = index;
    }
}
