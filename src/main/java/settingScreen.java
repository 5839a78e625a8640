/*
 * Draws a centred two-entry choice form over a background with a footer, and tracks which entry is
 * highlighted from key or touch input. paint stores the screen size and form origin that
 * pointerPressed relies on, so it must run before touches are handled. The shown flag is static
 * and shared by every instance.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

 public class  settingScreen
{
     private int selectedItemIndex = 0 ;
     private int LangsNo = 2 ;
     private int ScreenHeight ;
     private static boolean  SETTING_STATUS = false ;
     private int ScreenWidth ;
     private Image img_Footer = null ;
     private Image DummyBG = null ; 
     private Image img_selected = null; 
     private Image img_settingForm = null; 

// shown status
    public void Open(){
        SETTING_STATUS= true ;        
    }
    
    public void Close(){
        SETTING_STATUS= false ;
    }

    public static boolean isShown(){
        return SETTING_STATUS ;
    }

    public settingScreen (Image img_DummyBG, Image img_settingForm ,Image Selection, Image Footer)
    {
        img_selected = Selection ;
        img_Footer = Footer ;
        DummyBG = img_DummyBG ;
        this.img_settingForm = img_settingForm ;
    }

    int StartX ;
    int StartY ;
    public void paint(Graphics g, int width, int height)
    {
        ScreenHeight = height ;
        ScreenWidth = width ;
        
        // Centres the form: on a 240 wide screen with a 200 wide form, StartX is 20.
        StartX = ScreenWidth /  2 - img_settingForm.getWidth()/2 ;
        StartY = ScreenHeight / 2 - img_settingForm.getHeight() /2; 
        drawSettingForm(g);
        drawSelection(g);
        drawFooter(g);
    }
    
    private void drawSettingForm(Graphics g)
    {
        if (DummyBG != null) g.drawImage(DummyBG, 0 , 0 , Graphics.LEFT | Graphics.TOP);
        if (img_settingForm != null ) g.drawImage(img_settingForm ,StartX, StartY  ,Graphics.LEFT | Graphics.TOP);
    }
    
    public void setSelectedIndex( int pos ){
        selectedItemIndex = pos ;
    }

    private void drawSelection(Graphics g)
    {
        // The highlight sits one image height below the form top per row, starting at row one:
        // with StartY 50 and a 30 high image, index 1 draws at y 110.
        if (img_selected != null)g.drawImage(img_selected, StartX + 3,  StartY +  img_selected.getHeight()  + img_selected.getHeight()* selectedItemIndex, Graphics.LEFT | Graphics.TOP);
    }
    
    private void drawFooter(Graphics g)
    {
        if (img_Footer != null) g.drawImage(img_Footer, 0, ScreenHeight -  img_Footer.getHeight() ,Graphics.LEFT | Graphics.TOP);
    }
    
    public int getSelectedIndex()
    {
        return selectedItemIndex ;
    }

     public void keyPressed(int keyCode) {
        switch (keyCode) {
            // UP and DOWN wrap around within LangsNo entries, so UP from 0 selects 1 and DOWN from
            // 1 selects 0.
            case Canvas.UP:
                if (selectedItemIndex > 0) {
                    selectedItemIndex--;
                } else { //  cycling ..
                    selectedItemIndex = LangsNo - 1;
                }
                break;
            case Canvas.DOWN:
                if (selectedItemIndex < LangsNo - 1) {
                    selectedItemIndex++;
                } else { //  cycling ..
                    selectedItemIndex = 0;
                }
                break;
        }

    }

     public void pointerPressed( int x , int y  )
    {
         if (y > ScreenHeight / 2 - img_settingForm.getHeight() / 2  && y < ScreenHeight / 2 +  img_settingForm.getHeight() / 2  )
         {
            // Converts y to a form-relative value; the top half of the form picks entry 0 and the
            // lower half entry 1. With height 320 and a 200 high form, the form starts at 60, so a
            // touch at 200 becomes 140, past 100, and selects 1. Touches exactly on the form edges
            // are ignored.
            y =  y- (ScreenHeight / 2 - img_settingForm.getHeight() / 2  );

            if (x > ScreenWidth / 2 - img_settingForm.getWidth() / 2  && x < ScreenWidth / 2 + img_settingForm.getWidth() / 2 )
            {
                 if (y > img_settingForm.getHeight() / 2 )
                 {
                    selectedItemIndex = 1 ;
                 }
            else
                 {
                selectedItemIndex = 0 ;
            }
             }
         }
    }
}
