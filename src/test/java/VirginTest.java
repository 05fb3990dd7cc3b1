/*
 * Drives the calculator window through its AWT and Swing components and checks the collection time
 * it displays. Each test opens the window through Virgin.main or the plug-in, finds it by title,
 * sets the choices and text field, triggers an update, then compares the date parsed from the
 * collection label with now plus the expected hours. The frame field links window lookup to the
 * cleanup in close.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class VirginTest {

	private Frame frame;

	@After
	public void close() {
		// The frame stays null when no titled window was found.
		if (frame != null) frame.dispose();
	}

	@Test
	public void refreshShowsHoursLaterAtTwentyFive() throws Exception {
		Virgin.main(new String[0]);
		assertTrue(window().isVisible());
		choose("25");
		choose("Hours Later");
		find(frame, TextField.class).get(0).setText("2");
		find(frame, JButton.class).get(0).doClick();
		assertCollection(8);
	}

	@Test
	public void enterInFieldShowsMinutesLaterAtEighteen() throws Exception {
		Virgin.main(new String[0]);
		window();
		choose("Minutes Later");
		TextField field = find(frame, TextField.class).get(0);
		field.setText("30");
		field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, "30"));
		assertCollection(18.5);
	}

	@Test
	public void plugInOpensCalculatorWithDefaults() throws Exception {
		PlugInI plugIn = new PlugInVirgin();
		plugIn.execute();
		window();
		assertCollection(18);
	}

	@Test
	public void closingDisposesWindow() {
		Virgin.main(new String[0]);
		window().dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		assertFalse(frame.isDisplayable());
	}

	private Frame window() {
		// When several showing frames match the title, the last one listed is kept.
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && "Fly Virgin Calculator 1.0".equals(f.getTitle()))
				frame = f;
		return frame;
	}

	private void choose(String item) {
		for (Choice c : find(frame, Choice.class))
			c.select(item);
	}

	private void assertCollection(double hours) throws Exception {
		String text = "";
		for (JLabel l : find(frame, JLabel.class))
			if (l.getText().contains("collection")) text = l.getText();
		// Strips tags and non-breaking spaces, then keeps the text after "before:".
		String shown = text.replaceAll("<[^>]*>|&nbsp;", "").split("before:")[1].trim();
		long at = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).parse(shown).getTime();
		// For example, 18.5 hours is 66,600,000 ms ahead, and 5,000 ms of drift is allowed.
		assertEquals(System.currentTimeMillis() + hours * 3600000, at, 5000);
	}

	private static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			// Recurses into every nested container so components inside panels are found too.
			if (child instanceof Container) found.addAll(find((Container) child, type));
		}
		return found;
	}
}
