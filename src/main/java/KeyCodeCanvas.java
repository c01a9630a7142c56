import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

// KEYCODECANVAS
// This class will be the canvas that disiplays the key codes

class KeyCodeCanvas
	extends Canvas
	implements CommandListener
{
	// Data used in the class
	private Command cmExit;
	private String keyText = "Sample.example KeyCodes";
	/**
	 * Last eight key codes, newest first; unused slots stay 0 until eight keys have been pressed.
	 */
	private int[] oldKeys = new int[8];
	
	private KeyCodes midlet;
	
	// Constructor
	public KeyCodeCanvas(KeyCodes midlet)
	{
		this.midlet = midlet;
		
		// Setup a exit command
		cmExit = new Command("Exit", Command.EXIT, 1);
		addCommand(cmExit);
		setCommandListener(this);
		repaint();
	}
	// Paint the canvas
	protected void paint(Graphics g)
	{
		// Paint the background
		g.setColor(255, 255, 255);
		// Clear the whole canvas first so the old text does not show through.
		g.fillRect(0, 0, getWidth(), getHeight());
		
		g.setColor(0, 0, 0);
		g.drawString(keyText, getWidth() / 2, getHeight() / 2, 
			Graphics.HCENTER | Graphics.TOP);
		
		// The property may be null on some devices, so the name is drawn only when it is set.
		String strPlat = System.getProperty("microedition.platform");
		if(strPlat != null)
			g.drawString(strPlat, getWidth() / 2, 0, Graphics.HCENTER | Graphics.TOP);
		
		// Paint the history window
		String history = "";
		for(int i = 0; i < oldKeys.length; i++)
			history += oldKeys[i] + ", ";
		
		// The history sits in the bottom two font-height rows, label above the codes.
		g.drawString("History:", 1, getHeight() - g.getFont().getHeight() * 2, 
			Graphics.LEFT | Graphics.TOP);
		g.drawString(history, 1, getHeight() - g.getFont().getHeight(), 
			Graphics.LEFT | Graphics.TOP);
	}
	
	// Method handles a command from the screen
	public void commandAction(Command c, Displayable d)
	{
		if(c == cmExit)
			midlet.exitMIDlet();
	}
	
	// Method handles key pressed events
	protected void keyPressed(int keyCode)
	{
		keyText = Integer.toString(keyCode);
		
		// Update key history
		for(int i = oldKeys.length - 1; i > 0; i--)
			oldKeys[i] = oldKeys[i - 1];
		oldKeys[0] = keyCode;
		
		// Repaint Canvas
		repaint();
	}
}
