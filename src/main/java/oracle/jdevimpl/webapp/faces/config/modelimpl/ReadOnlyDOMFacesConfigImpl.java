/*
 * Parses a faces-config document from a URL into a DOM tree once, then serves it as a FacesConfig
 * that cannot change. The inherited AbstractFacesConfigImpl reads that tree through getDocument.
 * create is the only way to build an instance: it runs _parse, and when parsing fails it logs the
 * failure and returns null, so no instance ever exists without a document. Listener and lock calls
 * do nothing, and isImmutable reports true for every node. getDerivedXmlKey returns a plain
 * element key, while the create, transaction and other key methods throw.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.javatools.logging.LogUtils;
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
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Read-only FacesConfig backed by a DOM tree that is parsed once from a URL. The document never
 * changes after construction, so listener and lock calls do nothing. Every create, transaction and
 * XmlKey method except getDerivedXmlKey throws UnsupportedOperationException.
 */
public class ReadOnlyDOMFacesConfigImpl
        extends AbstractFacesConfigImpl
        implements FacesConfig {
    /**
     * Returns null if the URL cannot be read or parsed; callers must check for null before use,
     * because no empty placeholder config is returned.
     */
    public static FacesConfig create(URL url) {
        Document doc = _parse(url);
        if (doc == null) {
            return null;
        }
        return new ReadOnlyDOMFacesConfigImpl(url, doc);
    }

    /**
     * Private so that only create constructs instances, which keeps _document non-null for the
     * object's whole life.
     */
    private ReadOnlyDOMFacesConfigImpl(URL url, Document doc) {
        _url = url;
        _document = doc;
        // Both fields are assigned before init() runs, so anything init reaches through
        // getDocument or getOwningUrl already sees them set.
        init();
    }

    @Override
    public boolean isMutable() {
        // Callers can test this before calling a create or transaction method, since all of those
        // throw here.
        return false;
    }

    @Override
    public URL getOwningUrl() {
        return _url;
    }

    /**
     * The listener is not stored, so removing it later has nothing to undo and it never receives
     * events.
     */
    @Override
    public void addFacesConfigListener(FacesConfigListener listener) {
        // no-op
    }

    @Override
    public void removeFacesConfigListener(FacesConfigListener listener) {
        // no-op
    }

    /**
     * No lock is taken, so the paired release call has nothing to free and the two calls need not
     * balance.
     */
    @Override
    public void acquireReadLock() {
        // no-op
    }

    @Override
    public void releaseReadLock() {
        // no-op
    }

    @Override
    public Name createName(String name) {
        // Every create method throws the same UnsupportedOperationException, so no new element can
        // be added to this config.
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public AbsoluteOrdering createAbsoluteOrdering() {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public Ordering createOrdering() {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public Application createApplication() {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public Factory createFactory() {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public Behavior createBehavior(
            String behaviorId,
            String behaviorClass) {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public Component createComponent(
            String componentType,
            String componentClass) {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public Converter createConverterWithId(
            String converterID,
            String converterClass) {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public Converter createConverterWithClass(
            String converterForClass,
            String converterClass) {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public List<String> getAvailableManagedBeanScopes() {
        // Listing managed bean scopes also throws, with the create-method message, so code that
        // offers scopes before creating a bean fails here too.
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public ManagedBean createManagedBean(
            String managedBeanName,
            String managedBeanClass,
            String managedBeanScope) {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public ReferencedBean createReferencedBean(
            String referencedBeanName,
            String referencedBeanClass) {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public LifeCycle createLifeCycle() {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public Validator createValidator(
            String validatorID,
            String validatorClass) {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public RenderKit createRenderKit() {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public NavigationRule createNavigationRule() {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public FacesConfigExtension createFacesConfigExtension(Object o) {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public void startTransaction(String name) {
        // startTransaction cannot begin one, so commit and rollback also throw rather than closing
        // a transaction.
        throw new UnsupportedOperationException(msgUpdateMethodsNotSupported);
    }

    @Override
    public void commitTransaction() {
        throw new UnsupportedOperationException(msgUpdateMethodsNotSupported);
    }

    @Override
    public void rollbackTransaction() {
        throw new UnsupportedOperationException(msgUpdateMethodsNotSupported);
    }

    @Override
    public boolean isImmutable(Node node) {
        // Returns true for any node, including null, without inspecting it.
        return true;
    }

    @Override
    public XmlKey getNodeXmlKey(Node node) {
        // Keys for existing nodes are not offered; only derived child keys are.
        throw new UnsupportedOperationException(msgUpdateMethodsNotSupported);
    }

    /**
     * Holders wrap the children they read under this key, so it is the plain key of the child's
     * name, as NamedList builds when a config cannot derive one.
     */
    @Override
    public XmlKey getDerivedXmlKey(
            XmlKey parentKey, QualifiedName childName) {
        // parentKey is ignored, so a given child name produces the same key under whichever parent
        // it is asked for.
        return ImmutableXmlKey.createElementKey(childName);
    }

    @Override
    public void insertChild(
            Node newNode, Node beforeChild, Node parent, XmlKey parentKey) {
        // Inserting a child is an update and throws like the transaction methods.
        throw new UnsupportedOperationException(msgUpdateMethodsNotSupported);
    }

    // ------------------------------------------------------------------------
    // Private class methods
    // ------------------------------------------------------------------------

    private static Document _parse(URL url) {
        // Each call builds its own parser, so parser settings and state are never shared between
        // configs.
        DOMParser parser = new DOMParser();
        parser.setDoctype(new DTD());
        // Warnings, debug output and whitespace preservation are all switched off before parsing
        // starts.
        parser.showWarnings(false);
        parser.setDebugMode(false);
        parser.setPreserveWhitespace(false);
        try {
            // Parser error text goes to a stream that drops it, so a failure is recorded only by
            // the log entry made from the caught exception.
            parser.setErrorStream(new NullOutputStream());
            parser.parse(url);
            // The document is returned only when parse completes normally.
            return parser.getDocument();
        } catch (XMLParseException xmlpe) {
            // Each of the three caught exception kinds is logged the same way and then falls
            // through to return null; other exceptions are not caught here.
            _parseFail(url, xmlpe);
        } catch (SAXException saxe) {
            _parseFail(url, saxe);
        } catch (IOException ioe) {
            _parseFail(url, ioe);
        }
        // Reached only after a logged failure; create turns this null into a null result.
        return null;
    }

    private static void _parseFail(URL url, Throwable t) {
        // Logs at WARNING, with the URL filling the {0} placeholder and the throwable attached.
        LogUtils.log(_LOGGER, Level.WARNING,
                "ReadOnlyFacesConfigImpl parse failed for {0}", url, t);
    }

    //-------------------------------------------------------------------------
    // Protected methods
    //-------------------------------------------------------------------------
    @Override
    protected final Document getDocument() {
        // Final, so subclasses cannot substitute another tree; it always returns the document
        // parsed at creation.
        return _document;
    }

    /**
     * Overriding write(int) is enough, because OutputStream's array write methods call write(int)
     * for each byte by default, so every byte is discarded.
     */
    static class NullOutputStream extends OutputStream {
        @Override
        public void write(int b) {
            /* do nothing */
        }
    }

    //-------------------------------------------------------------------------
    // Static data members
    //-------------------------------------------------------------------------

    private static final Logger _LOGGER =
            Logger.getLogger(ReadOnlyDOMFacesConfigImpl.class.getName());

    //-------------------------------------------------------------------------
    // Private data members
    //-------------------------------------------------------------------------

    private final URL _url;
    /**
     * Assigned once by the constructor and never null, because create returns before constructing
     * when parsing fails.
     */
    private final Document _document;

    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------

    private static final String msgCreateMethodsNotSupported =
            "create methods not supported in " +
                    ReadOnlyFacesConfigImpl.class.getSimpleName();

    /**
     * Thrown by the transaction methods, getNodeXmlKey and insertChild.
     */
    private static final String msgUpdateMethodsNotSupported =
            "update methods not supported in " +
                    ReadOnlyFacesConfigImpl.class.getSimpleName();
}
