import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Marshaller;

/**
 * The README example: reads the XML file named by the first argument through the context of
 * JAXBDebug, prints the simple class name of the bound value, then writes the document back to
 * standard output as formatted XML.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		JAXBContext jaxbContext = JAXBDebug.createContext(Example.class.getClassLoader());
		Object document = jaxbContext.createUnmarshaller().unmarshal(new File(args[0]));
		System.out.println(JAXBIntrospector.getValue(document).getClass().getSimpleName());
		Marshaller marshaller = jaxbContext.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		marshaller.marshal(document, System.out);
	}
}
