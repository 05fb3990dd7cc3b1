// Stand-in for the plug-in interface of the host program that loads
// plug-ins; that program is not part of this project. Only the member
// the host calls is here.
public interface PlugInI {

	public void execute();
}
