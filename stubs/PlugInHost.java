// Stand-in for the host program that loads plug-ins: it creates the
// plug-in class named on its command line and calls execute() on it.
public class PlugInHost {

	public static void main(String[] args) throws Exception {
		PlugInI plugIn = (PlugInI) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		plugIn.execute();
	}
}
