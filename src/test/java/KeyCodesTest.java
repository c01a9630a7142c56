/*
 * Starts the KeyCodes MIDlet in MicroEmulator's headless host and drives it through DisplayAccess
 * with key presses and the Exit command. Each test calls start(); paint() then renders the current
 * screen into a recording graphics object and returns every drawn string, each followed by "|", in
 * draw order.
 */
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.CountDownLatch;
import javax.microedition.midlet.MIDlet;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.util.MIDletSystemProperties;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.ui.CommandUI;
import static org.junit.Assert.*;

// Runs KeyCodes in MicroEmulator's headless host and reads what its screen draws
public class KeyCodesTest
{
	// The host's own graphics, keeping each string it draws
	static class Screen extends J2SEDisplayGraphics
	{
		String text = "";
		
		Screen()
		{
			// Draws onto a 176 by 208 off-screen image, clipped to the same size.
			super((Graphics2D) new BufferedImage(176, 208, BufferedImage.TYPE_INT_RGB).getGraphics().create(0, 0, 176, 208), null);
		}
		
		public void drawString(String s, int x, int y, int anchor)
		{
			super.drawString(s, x, y, anchor);
			text += s + "|";
		}
	}
	
	static DisplayAccess start() throws Exception
	{
		Headless.main(new String[] {"KeyCodes"});
		DisplayAccess d = MIDletBridge.getMIDletAccess().getDisplayAccess();
		settle(d);
		return d;
	}
	
	// Waits until the host has handled the events queued so far
	static void settle(DisplayAccess d) throws Exception
	{
		CountDownLatch done = new CountDownLatch(1);
		// The callback is queued behind earlier events, so the await returns only after the host's
		// event thread has handled them.
		d.getDisplay().callSerially(done::countDown);
		done.await();
	}
	
	static String paint(DisplayAccess d)
	{
		Screen s = new Screen();
		d.paint(s);
		return s.text;
	}
	
	@Test
	public void startShowsCanvas() throws Exception
	{
		DisplayAccess d = start();
		String platform = MIDletSystemProperties.getProperty("microedition.platform");
		String history = "|History:|0, 0, 0, 0, 0, 0, 0, 0, |";
		assertEquals("Sample.example KeyCodes|" + platform + history, paint(d));
		
		// Once the property is cleared, the platform line is not drawn at all.
		MIDletSystemProperties.clearProperty("microedition.platform");
		assertEquals("Sample.example KeyCodes" + history, paint(d));
	}
	
	@Test
	public void keyPressShowsCodeAndHistory() throws Exception
	{
		DisplayAccess d = start();
		for(int key = 1; key <= 9; key++)
			d.keyPressed(key);
		settle(d);
		String text = paint(d);
		// Nine presses leave eight history entries, newest first, so the first key, 1, has been
		// pushed out.
		assertTrue(text, text.startsWith("9|") && text.endsWith("|9, 8, 7, 6, 5, 4, 3, 2, |"));
	}
	
	@Test
	public void exitEndsMIDlet() throws Exception
	{
		DisplayAccess d = start();
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		// Exit is taken to be the canvas's first command.
		CommandUI exit = (CommandUI) d.getCurrentUI().getCommandsUI().get(0);
		d.commandAction(exit.getCommand(), d.getCurrent());
		// A null context means notifyDestroyed ended the MIDlet.
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}
}
