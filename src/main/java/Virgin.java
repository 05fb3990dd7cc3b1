/*
 * Works out and shows a collection deadline: the current time, plus a delay the user types in
 * hours or minutes, plus a duration that shrinks as the selected temperature (18–25 °C) rises. The
 * component can be hosted as an applet or run standalone through main, which wraps it in a Frame.
 * init builds every control and label, and go() reads them, so init must run before go. Changing
 * the temperature or delay unit, pressing Enter in the delay field, or clicking Refresh calls
 * go(), which rewrites the current-time label and the deadline label.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Virgin extends Applet  {

    private JButton bn = new JButton( "Refresh" );

 	/**
 	 * Default size, used both by init's setSize and by the standalone frame in main.
 	 */
 	private static int appletW = 400; 
	private static int appletH = 280;
    private int s;
	private JTextField [] tf = new JTextField[3];
    private GregorianCalendar d1;
    private GregorianCalendar d2;
    private Choice temp;
    /**
     * collectionTime turns the selected index back into a temperature as 18 plus the index, so
     * this list must stay consecutive and start at 18.
     */
    private String [] tempC = {"18","19","20","21",
	    "22","23","24","25"};
    private Choice time;
    /**
     * Order matters: skip() reads index 1 as hours, index 2 as minutes, and any other index as no
     * delay.
     */
    private String [] timeC = {"Now", "Hours Later", "Minutes Later"};
    /**
     * Starts at "0" so skip() can parse the field before the user types anything.
     */
    private TextField tf1=new TextField("0", 3);
    private TextField tf2 = new TextField(3);
    private JLabel jl1;
    private JLabel jl4;

	private static Virgin _instance;
	/**
	 * Creates the shared instance on the first call and returns the same object on every later
	 * call.
	 */
	public static Virgin getVirgin() {
		if (_instance == null) {
			_instance = new Virgin();
		} // end of if
		return _instance;
	}


 	public void init() { 
	
	setSize(appletW, appletH);

	temp = new Choice();
	time = new Choice();
	// Any new selection, a changed unit, Enter in the delay field, or the Refresh button all route
	// through go() to recompute both labels.
	temp.addItemListener(new ItemListener() { 
	public void itemStateChanged (ItemEvent ie) { 
	go();    
           }    
  	});
	time.addItemListener(new ItemListener() { 
	public void itemStateChanged (ItemEvent ie) { 
	go();    
           }    
  	});
	tf1.addActionListener(new ActionListener() { 
	public void actionPerformed (ActionEvent ae) { 
	go();  
            }    
  	});


         
     // The first items, "18" and "Now", are selected by default, so the first deadline assumes 18
     // hours and no delay.
     for (int i=0;i<tempC.length;i++) 
	temp.add(tempC[i]);    
     for (int i=0;i<timeC.length;i++) 
	time.add(timeC[i]);    
         
	jl1 = new JLabel("<html><font color=white>The current time is:" + currentTime() + "</font><html>");

	JLabel jl2 = new JLabel("<html><font color=white>Time to empty the bottle: </font><html>");

	JLabel jl3 = new JLabel("<html><font color=white>Temperature: </font><html>");
        jl4 = new JLabel("<html><center><font color=white>Time of virgin collection is before:<br></font><font color=white size=+1>&nbsp;&nbsp;&nbsp;&nbsp;" + collectionTime() + "</font></center><html>"); 

        JPanel mjp1 = new JPanel();
		mjp1.add(jl1);
        JPanel mjp2 = new JPanel();
		mjp2.add(jl2);
		mjp2.add(tf1);
		mjp2.add(time);
        JPanel mjp3 = new JPanel();
		mjp3.add(jl3);
		mjp3.add(temp);
		mjp3.add(new JLabel("<html><font color=white> <sup>o</sup>C</font><html>"));
		JPanel mjp4 = new JPanel();
		mjp4.add(jl4);
		JPanel mjpSpacer = new JPanel();
		JPanel mjp5 = new JPanel();
		bn.addActionListener( 
			new ActionListener() { 
				public void actionPerformed( ActionEvent ae ) { 
					go();
				}
			}
		);
		mjp5.add(bn);
		// Six stacked rows: current time, delay input, temperature, result, a blank spacer, and
		// the Refresh button.
		setLayout(new GridLayout(6, 1)); 
		add(mjp1); 
		add(mjp2); 
		add(mjp3); 
		add(mjp4); 
		add(mjpSpacer);
		add(mjp5); 

                Color c = new Color(112, 138, 144);
		mjp1.setBackground(c);
		mjp2.setBackground(c);
		mjp3.setBackground(c);
		mjp4.setBackground(c);
		mjpSpacer.setBackground(c);
		bn.setBackground(Color.white);
	} // end of init
 
    


    public void go() { 
	jl1.setText
	    ("<html><font color=white>The current time is:" + currentTime() + "</font><html>");
	jl4.setText
	    ("<html><center><font color=white>Time of virgin collection is before:<br></font><font color=white size=+1> " 
	     + collectionTime() + "</font></center><html>"); 
	
    }

    public String  currentTime() {


	long timeorg =     (new GregorianCalendar()).getTime().getTime();

	Date d = null;
    d = new Date(timeorg);

    
    DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
    return " " + formatter.format(d);

    }
    public String collectionTime() {

	long timeorg = (new GregorianCalendar()).getTime().getTime();

	Date d1 = null;
        
	    // Example: with index 2 selected (20 °C) and a 30-minute delay, the deadline is now +
	    // 1,800,000 ms + vtime(20) ≈ 14.57 hours.
	    d1 = new Date(timeorg + skip() + (int) (vtime(18.0+temp.getSelectedIndex())*60.0*60.0*1000.0));
      	    
    DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
	    return " " + formatter.format(d1);

    }


    public double vtime (double t) { // assumes t is inbetween 18-25

	    // Falls linearly from 18 hours at 18 °C, (7*12/7)+6, to 6 hours at 25 °C, losing 12/7
	    // hours per degree.
	    return (25-t)*12.0/7.0 + 6;

    }


    public int skip() {

    // Fractional amounts work, e.g. 1.5 hours gives 5,400,000 ms; non-numeric or empty text makes
    // the Double constructor throw NumberFormatException.
    double h = new Double(tf1.getText()).doubleValue();
    double z;
    
    if (time.getSelectedIndex()==1) // if hours later 
	z = h * 60 * 60 * 1000;  // 60 seconds * 60 minutes * 1000
    else if (time.getSelectedIndex()==2) // if minutes later 
	z = h * 60 * 1000; // 60 seconds * 1000
    else // if now
	z = 0;

    return (int) z;
    }

    /**
     * Creates its own instance rather than the shared one, and calls init itself because no applet
     * container does it here.
     */
    public static void main(String[] args) {

        Virgin vmix = new Virgin();

        Frame f = new Frame();
        f.addWindowListener(new FrameCloser(f));
        f.setTitle("Fly Virgin Calculator 1.0");
        f.add(vmix, BorderLayout.CENTER);
        vmix.init();
        f.setSize(appletW, appletH);
        // center the application on the screen
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the frame by splitting the leftover screen width and height evenly on each side.
		f.setLocation((d.width - f.getSize().width)/2, (d.height - f.getSize().height)/2);
		f.setVisible(true);
    }
}
