import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * Reads back an object that SaveObject wrote under the given name.
 */
public class LoadObject
{
	/**
	 * Returns null when the file isn't there or can't be read, so callers fall back to their
	 * defaults.
	 */
	public static Object load(String name)
	{
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(name)))
		{
			return in.readObject();
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
