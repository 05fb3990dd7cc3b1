/**
 * Plug-in entry point that starts the standalone temperature-based collection time calculator
 * window.
 */
public class PlugInVirgin implements PlugInI {

	public void execute() {
		Virgin.getVirgin();
       String args[] = new String[1];
        args[0] = "Virgin";
        Virgin.main(args);
	} // end of execute
}
