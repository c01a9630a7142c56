import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// KEYCODES
// The MIDlet that the phone starts; it shows the KeyCodeCanvas

public class KeyCodes
	extends MIDlet
{
	// Show the canvas when started
	protected void startApp()
	{
		Display.getDisplay(this).setCurrent(new KeyCodeCanvas(this));
	}
	
	protected void pauseApp()
	{
	}
	
	protected void destroyApp(boolean unconditional)
	{
	}
	
	// Called by the canvas's Exit command
	public void exitMIDlet()
	{
		// notifyDestroyed does not call destroyApp itself, so cleanup is run here first.
		destroyApp(true);
		notifyDestroyed();
	}
}
