/*
 * Models a faces config lifecycle element over its DOM node, exposing phase listeners as a name
 * list, phase-listener elements as raw nodes and lifecycle-extension children as wrappers. Each
 * view is built lazily on first request, and the raw node scan runs under the config's read lock.
 * createLifeCycleExtension adds a new lifecycle-extension node and wraps it with a key derived
 * from this element's key.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycleExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.StringNamedList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implementation of the JSF config life cycle element
 */
public class LifeCycleImpl extends IDHolderImpl implements LifeCycle
{
  private static final String _PHASE_LISTENER = "phase-listener";
  private static final String __EXT = "lifecycle-extension";
  
  private List          _phaseListeners;
  private List          _phaseListenerNodes;
  private SoftReference<List> ref_extensions;

  public LifeCycleImpl(final AbstractFacesConfigImpl facesConfigImpl,
                       final Node node,
                       final XmlKey key)
  {
    super(facesConfigImpl, node, key);
  }

  /**
   * {@inheritDoc}
   */
  public List getPhaseListeners()
  {
    // Built once; later calls return the same StringNamedList instance.
    if (_phaseListeners == null)
    {
      _phaseListeners =
          new StringNamedList(_PHASE_LISTENER, null, getFacesConfigImpl(),
                              getNode());
    }
    return _phaseListeners;
  }

  /**
   * Returns a list of DOM {@link Node}s corresponding to all
   * <code>phase-listener</code> elements in this <code>lifecycle</code> node.
   * @return List of {@link Node}s.
   */
  public List getPhaseListenerNodes()
  {
    // Filled once; later DOM changes are not picked up because the list is never rebuilt.
    if (_phaseListenerNodes == null)
    {
      _createNodeList();
    }
    return _phaseListenerNodes;
  }

  private void _createNodeList()
  {
    _phaseListenerNodes = new ArrayList();
    // The read lock is held across the whole child scan and released in finally, so an exception
    // while reading nodes still frees it.
    getFacesConfigImpl().acquireReadLock();
    try
    {
      NodeList children = getNode().getChildNodes();
      int count = (children == null) ? 0 : children.getLength();
      for (int i = 0; i < count; i++)
      {
        Node child = children.item(i);
        String ns = child.getNamespaceURI();
        // Accepts the faces config namespace, an empty namespace or none at all, so a
        // phase-listener element written without a namespace still matches.
        if (child.getNodeType() == Node.ELEMENT_NODE &&
            (getFacesConfigNamespace().equals(ns) || "".equals(ns) || ns == null) &&
            child.getLocalName().equals(_PHASE_LISTENER))
        {
          _phaseListenerNodes.add(child);
        }
      }
    }
    finally
    {
      getFacesConfigImpl().releaseReadLock();
    }
  }

  public List getLifeCycleExtensions()
  {
    List extensions = null;
    // The soft reference lets the list be reclaimed under memory pressure; when it has been, a
    // fresh list is built, so callers may receive different instances across calls.
    if (ref_extensions != null)
    {
      extensions = ref_extensions.get();
    }

    if (extensions == null)
    {
      extensions = createNameList(__EXT, LifeCycleExtensionImpl.class);
      ref_extensions = new SoftReference(extensions);
    }

    return extensions;
  }

  public LifeCycleExtension createLifeCycleExtension(Object extension)
  {
    // The new element holds extension as its content, and its key is derived from this element's key
    // and its qualified name.
    Node n =
        LifeCycleExtensionImpl.createExtensionNode(getNode(), __EXT, extension);
    XmlKey key =
        getFacesConfigImpl().getDerivedXmlKey(getXmlKey(),
            QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
    return new LifeCycleExtensionImpl(getFacesConfigImpl(), n, key);
  }
}
