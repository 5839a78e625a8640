/*
 * Turns the data file into a Vector of DataItems, one for each closing Tasbeeh tag, in file order.
 * Title and Content are gathered as their start tags go by. A parse error reaches the caller as an
 * IOException, and the stream is closed either way.
 */
package IO;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the data file: each Tasbeeh element, with its Title and Content, becomes a DataItem whose
 * index is its position in the file.
 */
public class XMLParse
{
    public Vector parse( InputStream in ) throws IOException
    {
        Vector Items = new Vector();
        String Title = null;
        String Content = null;
        try
        {
            KXmlParser parser = new KXmlParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
            {
                // Names are matched wherever the tags appear, with no check on nesting, and
                // nextText reads the element's text, which is then trimmed.
                if (event == XmlPullParser.START_TAG && parser.getName().equals("Title"))
                    Title = parser.nextText().trim();
                else if (event == XmlPullParser.START_TAG && parser.getName().equals("Content"))
                    Content = parser.nextText().trim();
                else if (event == XmlPullParser.END_TAG && parser.getName().equals("Tasbeeh"))
                {
                    // The size before the add is the zero-based position, so the third Tasbeeh
                    // gets index 2.
                    Items.addElement(new DataItem(Title, Items.size(), Content));
                    // The fields are reset so that an item missing Title or Content gets null
                    // instead of the previous item's text.
                    Title = null;
                    Content = null;
                }
            }
        }
        catch (XmlPullParserException Ex)
        {
            // Only the message is kept, and the parser exception itself is dropped.
            throw new IOException(Ex.getMessage());
        }
        finally
        {
            // The stream is closed on success and on failure, so the caller must not use it again.
            in.close();
        }
        return Items;
    }
}
