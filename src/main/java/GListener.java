public interface GListener {

	/**
	 * Soft-key codes vary by handset, so each side lists several possible codes.
	 */
	int[] RIGHTKEY = { -7, -22, -11 };
	int[] LEFTKEY = { -6, -21, -10 };
	int LEFT_Dir = 0;
	int RIGHT_Dir = 1;
	int TXTBG_startx = 10;
	int TXTBG_starty = 30;
	/**
	 * FillDialog and most pointer handlers use these fixed sizes rather than the real header and
	 * footer image heights.
	 */
	int HeaderHeight = 27;
	int FooterHeight = 27;

	/**
	 * 
	 * @param key
	 *            the event where Key press happens
	 */
	void GKeyPressed(int key);
	
	/**
	 * Pointer Released
	 * @param x 
	 * @param y 
	 */
	void GPointerReleased(int x,int y);
	/**
	 * Pointer Pressed
	 * @param x 
	 * @param y 
	 */
	void GPointerPressed(int x,int y);
	/**
	 * Pointer Dragged
	 * @param x 
	 * @param y 
	 */
	void GPointerDragged(int x,int y);
}
