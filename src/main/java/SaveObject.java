import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Writes an object with Java serialization to a file of the given name in the working directory.
 */
public class SaveObject
{
	public static void save(Object obj, String name)
	{
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(name)))
		{
			out.writeObject(obj);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
