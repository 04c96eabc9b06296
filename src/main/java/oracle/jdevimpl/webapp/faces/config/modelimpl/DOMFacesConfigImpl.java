/*
 * Presents a caller-supplied DOM document as an editable faces-config model tied to a URL. Each
 * create method builds its element against this model's root node and gives it an XmlKey made from
 * the model's own key plus the element's qualified name. Transactions work on a deep clone of the
 * root element: startTransaction saves it and rollbackTransaction swaps it back in. Commit and a
 * rollback with a saved copy both clear the inherited cache and call init, so the lists are
 * rebuilt from the document. insertChild keeps new children in schema order using the _ORDER
 * table, keyed by the parent's local name, and listeners hear only of commits.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigExtension;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.behavior.Behavior;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.ordering.AbsoluteOrdering;
import oracle.jdeveloper.faces.model.ordering.Name;
import oracle.jdeveloper.faces.model.ordering.Ordering;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ApplicationImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.ExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.behavior.BehaviorImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.component.ComponentImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.converter.ConverterImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.FactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle.LifeCycleImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ManagedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.navigation.NavigationRuleImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ordering.AbsoluteOrderingImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ordering.NameImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ordering.OrderingImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.referencedBean.ReferencedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.renderer.RenderKitImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.validator.ValidatorImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Editable FacesConfig over a DOM document handed in by the caller, together with the URL it
 * belongs to. Each create method builds a detached element and returns its holder; the caller adds
 * it to the matching list, which inserts it into the document. Name, ordering and absolute-ordering,
 * of which a file holds one each, are replaced by their create methods instead.
 */
public class DOMFacesConfigImpl
        extends AbstractFacesConfigImpl
        implements FacesConfig {

    /**
     * Both fields are assigned before init runs, so anything init reads through getOwningUrl or
     * getDocument already sees the given URL and document.
     */
    public DOMFacesConfigImpl(URL url, Document document) {
        _url = url;
        _document = document;
        init();
    }

    @Override
    public boolean isMutable() {
        return true;
    }

    @Override
    public URL getOwningUrl() {
        return _url;
    }

    @Override
    public void addFacesConfigListener(FacesConfigListener listener) {
        // The list is a CopyOnWriteArrayList, so a listener may add or remove listeners while
        // commitTransaction is notifying without a ConcurrentModificationException. Duplicates are
        // kept, so a listener added twice is notified twice.
        _listeners.add(listener);
    }

    @Override
    public void removeFacesConfigListener(FacesConfigListener listener) {
        // Removes only the first matching entry. A listener that was never added is ignored.
        _listeners.remove(listener);
    }

    /**
     * No locking: the document is edited by one caller at a time.
     */
    @Override
    public void acquireReadLock() {
        // no-op
    }

    @Override
    public void releaseReadLock() {
        // no-op
    }

    /**
     * The new node and its key are built before removeName runs. If createNameNode throws, the
     * existing name stays in place, and after a normal return the list holds exactly one name.
     */
    @Override
    public Name createName(String name) {
        Node n = NameImpl.createNameNode(getNode(), getXmlKey(), name, this);
        Name holder = new NameImpl(this, n, _key(n));
        removeName();
        addName(holder);
        return holder;
    }

    /**
     * Same replace pattern as createName, with no text passed for the element.
     */
    @Override
    public AbsoluteOrdering createAbsoluteOrdering() {
        Node n = NodeHolder.createNode(getNode(), _ABSOLUTE_ORDERING, null);
        AbsoluteOrdering holder = new AbsoluteOrderingImpl(this, n, _key(n));
        removeAbsoluteOrdering();
        addAbsoluteOrdering(holder);
        return holder;
    }

    @Override
    public Ordering createOrdering() {
        Node n = NodeHolder.createNode(getNode(), _ORDERING, null);
        Ordering holder = new OrderingImpl(this, n, _key(n));
        removeOrdering();
        addOrdering(holder);
        return holder;
    }

    /**
     * Unlike the three single-instance methods above, nothing is removed or added here. Calling
     * this twice and adding both holders gives two application elements.
     */
    @Override
    public Application createApplication() {
        Node n = NodeHolder.createNode(getNode(), _APPLICATION, null);
        return new ApplicationImpl(this, n, _key(n));
    }

    @Override
    public Factory createFactory() {
        Node n = NodeHolder.createNode(getNode(), _FACTORY, null);
        return new FactoryImpl(this, n, _key(n));
    }

    @Override
    public Behavior createBehavior(String behaviorId, String behaviorClass) {
        Node n = BehaviorImpl.createBehaviorNode(getNode(), getXmlKey(), behaviorId,
                                                 behaviorClass, this);
        return new BehaviorImpl(this, n, _key(n));
    }

    @Override
    public Component createComponent(String componentType, String componentClass) {
        Node n = ComponentImpl.createComponentNode(getNode(), getXmlKey(), componentType,
                                                   componentClass, this);
        return new ComponentImpl(this, n, _key(n));
    }

    /**
     * The true flag goes with the id form, and createConverterWithClass passes false for the
     * for-class form. One factory builds both, and the flag decides which child carries the first
     * string.
     */
    @Override
    public Converter createConverterWithId(String converterID, String converterClass) {
        Node n = ConverterImpl.createConverterNode(getNode(), getXmlKey(), true, converterID,
                                                   converterClass, this);
        return new ConverterImpl(this, n, _key(n));
    }

    @Override
    public Converter createConverterWithClass(String converterForClass, String converterClass) {
        Node n = ConverterImpl.createConverterNode(getNode(), getXmlKey(), false,
                                                   converterForClass, converterClass, this);
        return new ConverterImpl(this, n, _key(n));
    }

    /**
     * The scopes of JSF 1.x, plus view from JSF 2.0 on. An unknown version gets the 1.x list.
     */
    @Override
    public List<String> getAvailableManagedBeanScopes() {
        // Wrapping in an ArrayList matters because Arrays.asList is fixed-size and add would throw
        // UnsupportedOperationException. The copy also keeps _SCOPES unchanged. For a 2.0 document
        // the result is request, session, application, none, view (five entries), while a 1.2
        // document gives the first four. Each call returns a fresh list, so callers may modify it.
        List<String> scopes = new ArrayList<String>(Arrays.asList(_SCOPES));
        if (FacesConfigUtil.getJSFVersion(getVersion()) >= FacesConfigUtil.JSF_VERSION_TWO_DOT_ZERO) {
            scopes.add(_VIEW_SCOPE);
        }
        return scopes;
    }

    @Override
    public ManagedBean createManagedBean(String managedBeanName, String managedBeanClass,
                                         String managedBeanScope) {
        Node n = ManagedBeanImpl.createManagedBeanNode(getNode(), getXmlKey(), managedBeanName,
                                                       managedBeanClass, managedBeanScope, this);
        return new ManagedBeanImpl(this, n, _key(n));
    }

    @Override
    public ReferencedBean createReferencedBean(String referencedBeanName,
                                               String referencedBeanClass) {
        Node n = ReferencedBeanImpl.createReferencedBeanNode(getNode(), getXmlKey(),
                                                             referencedBeanName,
                                                             referencedBeanClass, this);
        return new ReferencedBeanImpl(this, n, _key(n));
    }

    @Override
    public LifeCycle createLifeCycle() {
        Node n = NodeHolder.createNode(getNode(), _LIFE_CYCLE, null);
        return new LifeCycleImpl(this, n, _key(n));
    }

    @Override
    public Validator createValidator(String validatorID, String validatorClass) {
        Node n = ValidatorImpl.createValidatorNode(getNode(), getXmlKey(), validatorID,
                                                   validatorClass, this);
        return new ValidatorImpl(this, n, _key(n));
    }

    @Override
    public RenderKit createRenderKit() {
        Node n = NodeHolder.createNode(getNode(), _RENDER_KIT, null);
        return new RenderKitImpl(this, n, _key(n));
    }

    @Override
    public NavigationRule createNavigationRule() {
        Node n = NodeHolder.createNode(getNode(), _RULE, null);
        return new NavigationRuleImpl(this, n, _key(n));
    }

    /**
     * The arbitrary object is handed to createExtensionNode together with the extension element
     * name; this method does not inspect it.
     */
    @Override
    public FacesConfigExtension createFacesConfigExtension(Object o) {
        Node n = ExtensionImpl.createExtensionNode(getNode(), _FACES_CONFIG_EXTENSION, o);
        return new FacesConfigExtensionImpl(this, n, _key(n));
    }

    /**
     * Keeps a deep copy of the root element, which rollbackTransaction puts back.
     */
    @Override
    public void startTransaction(String name) {
        // The name argument is not used. A second call before commit or rollback overwrites the
        // saved copy, so a rollback returns to the latest start, not the first.
        _saved = (Element) _document.getDocumentElement().cloneNode(true);
    }

    /**
     * Drops the saved copy, rebuilds the cached lists from the document and tells each listener.
     */
    @Override
    public void commitTransaction() {
        // The steps run in this order, so listeners see lists that init has already rebuilt. One
        // event object is shared by every listener.
        _saved = null;
        clearCache();
        init();
        FacesConfigEventImpl event = new FacesConfigEventImpl(this, _CHANGED);
        // The iterator walks a snapshot taken when the loop starts. If a listener throws, the
        // exception leaves the loop and later listeners are not notified.
        for (Iterator<FacesConfigListener> i = _listeners.iterator(); i.hasNext(); ) {
            i.next().facesConfigChanged(event);
        }
    }

    /**
     * Does nothing without a started transaction. Holders taken before the rollback keep the
     * replaced nodes.
     */
    @Override
    public void rollbackTransaction() {
        if (_saved != null) {
            // cloneNode keeps the owner document, so replaceChild accepts the saved clone without
            // importNode. Clearing _saved makes a second rollback a no-op, and unlike commit no
            // listener is told.
            _document.replaceChild(_saved, _document.getDocumentElement());
            _saved = null;
            clearCache();
            init();
        }
    }

    @Override
    public boolean isImmutable(Node node) {
        return false;
    }

    /**
     * Element key of the path of element names from the outermost element down to node.
     */
    @Override
    public XmlKey getNodeXmlKey(Node node) {
        List<QualifiedName> path = new ArrayList<QualifiedName>();
        // Walks up while the node is an element and stops at the Document node, and inserting at
        // index 0 gives root-first order. For example, managed-bean-name under managed-bean under
        // faces-config yields faces-config, managed-bean, managed-bean-name. A detached node's
        // path starts at its topmost ancestor element, and a null or non-element node gives an
        // empty path.
        for (Node n = node; n != null && n.getNodeType() == Node.ELEMENT_NODE; n = n.getParentNode()) {
            path.add(0, DomUtils.getQualifiedName(n));
        }
        return ImmutableXmlKey.createElementKey(path);
    }

    @Override
    public XmlKey getDerivedXmlKey(XmlKey parentKey, QualifiedName childName) {
        // The child key is the parent key with one more name; the document is not consulted.
        return ImmutableXmlKey.createElementKey(parentKey, childName);
    }

    /**
     * Inserts before refChild. With no refChild, the new element goes before the first child
     * element that _ORDER puts after it, and is appended when there is none.
     */
    @Override
    public void insertChild(Node newNode, Node refChild, Node parent, XmlKey key) {
        // A parent with no entry gets an empty list, and so does a new element missing from its
        // parent's list. Either way rank is -1, the loop never runs, and insertBefore with a null
        // reference appends.
        List<String> order = _ORDER.getOrDefault(DomUtils.getLocalName(parent), List.of());
        int rank = order.indexOf(DomUtils.getLocalName(newNode));
        for (Node n = parent.getFirstChild(); refChild == null && rank >= 0 && n != null;
             n = n.getNextSibling()) {
            if (DomUtils.isElement(n) && order.indexOf(DomUtils.getLocalName(n)) > rank) {
                refChild = n;
            }
        }
        parent.insertBefore(newNode, refChild);
    }

    /**
     * Rollback replaces only the root element, so this always returns the same Document object the
     * constructor was given.
     */
    @Override
    protected final Document getDocument() {
        return _document;
    }

    /**
     * The key is derived from the model's own key, not from the node's parent chain. Every created
     * element therefore gets the root key plus its own name, e.g. createFactory yields the root
     * key plus the factory element's name.
     */
    private XmlKey _key(Node n) {
        return getDerivedXmlKey(getXmlKey(), DomUtils.getQualifiedName(n));
    }

    private final URL _url;
    private final Document _document;
    /**
     * Non-null only between startTransaction and the next commit or rollback.
     */
    private Element _saved;
    private final List<FacesConfigListener> _listeners =
            new CopyOnWriteArrayList<FacesConfigListener>();

    /**
     * The change type MergedFacesConfigImpl also sends.
     */
    private static final int _CHANGED = 30;
    /**
     * Their order is kept in getAvailableManagedBeanScopes' result, and the array itself is only
     * ever copied, never changed.
     */
    private static final String[] _SCOPES = {"request", "session", "application", "none"};
    /**
     * Appended after the four base scopes only when the document's version maps to JSF 2.0 or
     * later.
     */
    private static final String _VIEW_SCOPE = "view";
    /**
     * For each parent element the model writes into, the children it writes in faces-config schema
     * order. Parents the schema leaves in any order (faces-config, application, factory,
     * absolute-ordering) keep appending, as does lifecycle, whose one child inserted here comes last.
     */
    private static final Map<String, List<String>> _ORDER = Map.ofEntries(
        Map.entry("managed-bean", List.of("description", "display-name", "icon",
            "managed-bean-name", "managed-bean-class", "managed-bean-scope", "managed-property",
            "map-entries", "list-entries", "managed-bean-extension")),
        Map.entry("managed-property", List.of("description", "display-name", "icon",
            "property-name", "property-class", "map-entries", "null-value", "value",
            "list-entries")),
        Map.entry("map-entries", List.of("key-class", "value-class", "map-entry")),
        Map.entry("map-entry", List.of("key", "null-value", "value")),
        Map.entry("list-entries", List.of("value-class", "null-value", "value")),
        Map.entry("navigation-rule", List.of("description", "display-name", "icon",
            "from-view-id", "navigation-case", "navigation-rule-extension")),
        Map.entry("navigation-case", List.of("description", "display-name", "icon",
            "from-action", "from-outcome", "if", "to-view-id", "redirect")),
        Map.entry("component", List.of("description", "display-name", "icon", "component-type",
            "component-class", "facet", "attribute", "property", "component-extension")),
        Map.entry("facet", List.of("description", "display-name", "icon", "facet-name",
            "facet-extension")),
        Map.entry("attribute", List.of("description", "display-name", "icon", "attribute-name",
            "attribute-class", "default-value", "suggested-value", "attribute-extension")),
        Map.entry("property", List.of("description", "display-name", "icon", "property-name",
            "property-class", "default-value", "suggested-value", "property-extension")),
        Map.entry("converter", List.of("description", "display-name", "icon", "converter-id",
            "converter-for-class", "converter-class", "attribute", "property",
            "converter-extension")),
        Map.entry("validator", List.of("description", "display-name", "icon", "validator-id",
            "validator-class", "attribute", "property", "validator-extension")),
        Map.entry("behavior", List.of("description", "display-name", "icon", "behavior-id",
            "behavior-class", "attribute", "property", "behavior-extension")),
        Map.entry("referenced-bean", List.of("description", "display-name", "icon",
            "referenced-bean-name", "referenced-bean-class")),
        Map.entry("render-kit", List.of("description", "display-name", "icon", "render-kit-id",
            "render-kit-class", "renderer", "render-kit-extension")),
        Map.entry("renderer", List.of("description", "display-name", "icon", "component-family",
            "renderer-type", "renderer-class", "facet", "attribute", "renderer-extension")),
        Map.entry("icon", List.of("small-icon", "large-icon")),
        Map.entry("locale-config", List.of("default-locale", "supported-locale")),
        Map.entry("resource-bundle", List.of("base-name", "var")),
        Map.entry("ordering", List.of("after", "before")),
        Map.entry("after", List.of("name", "others")),
        Map.entry("before", List.of("name", "others")));
}
