/*
 * Reads the sound list from an XML asset. loadSounds opens the file, parses it with a DOM parser
 * and hands the document to readSounds. readSounds makes one Sound per entry element from its path
 * and name children, and the result is sorted by name. Any read or parse failure is printed and
 * yields null instead of a list.
 */
package midetix.com.soundboard;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SoundLoaderService {

    private AssetManager assetMgr;

    public SoundLoaderService(AssetManager assetMgr) {
        this.assetMgr = assetMgr;
    }

    public ArrayList<Sound> loadSounds(String fileName) {
        try (InputStream in = assetMgr.open(fileName)) {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(in);
            return readSounds(doc);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        return null;
    }

    private ArrayList<Sound> readSounds(Document doc) {
        ArrayList<Sound> sounds = new ArrayList<>();
        Element root = doc.getDocumentElement();
        // Matches entry elements at any depth below the root, in document order.
        NodeList entries = root.getElementsByTagName("entry");

        for (int i = 0; i < entries.getLength(); i++) {
            Sound sound = new Sound();
            Node entry = entries.item(i);
            NodeList children = entry.getChildNodes();
            for (int k = 0; k < children.getLength(); k++) {
                Node node = children.item(k);
                // Whitespace between tags appears as #text nodes and falls to the default case, as
                // do unknown tags.
                switch (node.getNodeName()) {
                    case "path":
                        // The element's text is its first child node, so <path>a.mp3</path> yields
                        // a.mp3.
                        sound.setPath(node.getFirstChild().getNodeValue());
                        break;
                    case "name":
                        sound.setName(node.getFirstChild().getNodeValue());
                        break;
                    default:
                }
            }
            sounds.add(sound);
        }
        return sort(sounds);
    }

    // Selection sort by name, ignoring case; empties the given list
    private ArrayList<Sound> sort(ArrayList<Sound> list) {
        ArrayList<Sound> sorted = new ArrayList<>();
        int length = list.size();
        // Each pass moves the smallest remaining name out of list, so there are exactly length
        // passes; for names b, A, c it takes A, then b, then c.
        while (sorted.size() < length) {
            int minIndex = 0;
            for (int i = 0; i < list.size(); i++) {
                Sound current = list.get(i);
                Sound min = list.get(minIndex);
                // A strict less-than keeps the earlier entry on ties, so equal names keep their
                // file order.
                if (current.getName().compareToIgnoreCase(min.getName()) < 0) {
                    minIndex = i;
                }
            }
            sorted.add(list.remove(minIndex));
        }
        return sorted;
    }
}
