package oracle.jdeveloper.faces.util;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

/**
 * Keeps keyed strings on an element as child processing instructions
 * (&lt;?extra-info key data?&gt;), so that they are saved with the file.
 */
public final class ExtraInfoUtils
{
  private ExtraInfoUtils()
  {
  }

  /**
   * Returns the data stored under key on the node, or null when there is none.
   */
  public static String getExtraInfo(Node node, String key)
  {
    ProcessingInstruction pi = _find(node, key);
    return pi == null ? null : pi.getData().substring(key.length() + 1);
  }

  /**
   * Stores data under key on the node, replacing any earlier value.
   */
  public static void setExtraInfo(Document doc, Node node, String key, String data)
  {
    removeExtraInfo(node, key);
    node.insertBefore(doc.createProcessingInstruction(_TARGET, key + " " + data),
                      node.getFirstChild());
  }

  public static void removeExtraInfo(Node node, String key)
  {
    ProcessingInstruction pi = _find(node, key);
    if (pi != null)
      node.removeChild(pi);
  }

  private static ProcessingInstruction _find(Node node, String key)
  {
    for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE &&
          _TARGET.equals(n.getNodeName()) &&
          ((ProcessingInstruction)n).getData().startsWith(key + " "))
        return (ProcessingInstruction)n;
    }
    return null;
  }

  private static final String _TARGET = "extra-info";
}
