/*
 * Frees a frame's window resources when the user asks the window to close.
 */
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FrameCloser extends WindowAdapter {

    private final Frame frame;

    FrameCloser(Frame frame) {

        this.frame = frame;
    }

    public void windowClosing(WindowEvent e) {

        frame.dispose();
    }

}
