/*
 * Builds a read-only FacesConfig by streaming a faces-config file through a SAX parser into a
 * FacesConfigHandler, which fills an instance created before the parse begins. create asks for a
 * full parse. getVersionMetadataCompleteOnly passes a flag that lets the handler end parsing early
 * by throwing a SAXException with a fixed message, and _parse treats that exception as success.
 * External entities are resolved by Resolver against the directory containing the config file.
 * Every stream the parse opens, the main one and each resolved entity, is closed in _parse's
 * finally block. Create, update and transaction methods throw; listener and lock calls do nothing.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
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
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.SAXParser;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ReadOnlyFacesConfigImpl
        extends AbstractReadOnlyFacesConfigImpl
        implements FacesConfig {
    /**
     * Parses the whole file; returns null after logging if it cannot be opened or parsed.
     */
    public static FacesConfig create(URL url) {
        return _parse(url, false);
    }

    /**
     * Returns whatever the handler has filled in when it stops early, or the full result if it
     * reaches the end first; null on any other failure.
     */
    public static FacesConfig getVersionMetadataCompleteOnly(URL url) {
        return _parse(url, true);
    }

    /**
     * Stores only the URL; an instance gets content only when _parse hands it to a
     * FacesConfigHandler, so one made directly stays empty.
     */
    protected ReadOnlyFacesConfigImpl(URL url) {
        _url = url;
    }

    @Override
    public boolean isMutable() {
        return false;
    }

    @Override
    public URL getOwningUrl() {
        return _url;
    }

    /**
     * The listener is discarded, so it receives no events and removing it later is harmless.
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
     * Lock calls take nothing, so acquire and release need not be balanced.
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
        // All create methods throw with the same create message, so no element can be added.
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
    public String getOrderingErrorMessage() {
        // Throws with the general message instead of the create or update message.
        throw new UnsupportedOperationException(methodNotSupported);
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
    public Behavior createBehavior(String behaviorId, String behaviorClass) {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public Component createComponent(String componentType, String componentClass) {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public Converter createConverterWithId(String converterID, String converterClass) {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public Converter createConverterWithClass(String converterForClass, String converterClass) {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public List<String> getAvailableManagedBeanScopes() {
        // Listing scopes throws as well, carrying the create message.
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
    public ReferencedBean createReferencedBean(String referencedBeanName,
                                               String referencedBeanClass) {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public LifeCycle createLifeCycle() {
        throw new UnsupportedOperationException(msgCreateMethodsNotSupported);
    }

    @Override
    public Validator createValidator(String validatorID, String validatorClass) {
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
        // No transaction can start, so commit and rollback throw rather than close one.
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
        // True for any node, without inspecting it.
        return true;
    }

    @Override
    public XmlKey getNodeXmlKey(Node node) {
        throw new UnsupportedOperationException(msgUpdateMethodsNotSupported);
    }

    @Override
    public XmlKey getDerivedXmlKey(XmlKey parentKey, QualifiedName childName) {
        // Unlike the DOM-backed read-only config, which returns a plain element key, this config
        // throws for derived keys too.
        throw new UnsupportedOperationException(msgUpdateMethodsNotSupported);
    }

    @Override
    public void insertChild(Node newNode,
                            Node beforeChild,
                            Node parent,
                            XmlKey parentKey) {
        throw new UnsupportedOperationException(msgUpdateMethodsNotSupported);
    }

    /**
     * Resolves external entities from files beside the config and keeps each stream it opens, so
     * _parse can close them once the parse ends.
     */
    private static final class Resolver implements EntityResolver {
        public Resolver(URL base) {
            // The base is the config file's parent, so a relative systemId is resolved against the
            // directory holding the config file rather than against the process's working
            // directory.
            m_BaseURL = URLFileSystem.getParent(base);
        }

        @Override
        public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
            // A null systemId or a file that does not exist returns null, which under the SAX
            // contract tells the parser to resolve the entity itself.
            if (systemId != null) {
                URL systemIdURL = URLFactory.newURL(m_BaseURL, systemId);
                if (URLFileSystem.exists(systemIdURL)) {
                    InputStream inputStream = URLFileSystem.openInputStream(systemIdURL);
                    // Recorded before it is returned, so _parse closes it whether the parse ends
                    // normally, stops early or fails.
                    m_OpenedInputStreams.add(inputStream);
                    InputSource inputSource = new InputSource(inputStream);
                    // The resolved absolute URL becomes the entity's systemId, so relative
                    // references inside it and parser locations refer to the real file.
                    inputSource.setSystemId(systemIdURL.toExternalForm());
                    return inputSource;
                }
            }

            return null;
        }

        /**
         * Returns the live list, not a copy; _parse reads it only after parsing has stopped.
         */
        public Collection<InputStream> getOpenedInputStreams() {
            return m_OpenedInputStreams;
        }

        private final ArrayList<InputStream> m_OpenedInputStreams = new ArrayList<>();
        private final URL m_BaseURL;
    }

    /**
     * The instance is created first and given to the handler, which fills it during parsing; the
     * result comes back through handler.getFacesConfig.
     */
    private static FacesConfig _parse(URL url, boolean scanOnlyVersionMetadataComplete) {
        ReadOnlyFacesConfigImpl readOnlyFacesConfigImpl = new ReadOnlyFacesConfigImpl(url);
        FacesConfigHandler handler = new FacesConfigHandler(readOnlyFacesConfigImpl, scanOnlyVersionMetadataComplete);

        SAXParser saxParser = new SAXParser();
        DTD dtd = new DTD();

        saxParser.setDoctype(dtd);
        saxParser.setValidationMode(0);
        // The handler is registered for both lexical and content events, so it receives DOCTYPE
        // and comment events as well as elements.
        saxParser.setLexHandler(handler);
        saxParser.setContentHandler(handler);

        Resolver resolver = new Resolver(url);
        // The resolver must be set before parse so entity lookups go through it and its streams
        // get closed.
        saxParser.setEntityResolver(resolver);

        InputStream inputStream = null;

        try {
            inputStream = URLFileSystem.openInputStream(url);
            InputSource inputSource = new InputSource(inputStream);

            // Setting the systemId lets relative DTD and entity references resolve against the
            // config file's location.
            inputSource.setSystemId(url.toExternalForm());
            saxParser.parse(inputSource);
            return handler.getFacesConfig();
        } catch (XMLParseException xmlpe) {
            _parseFail(url, xmlpe);
        } catch (SAXException saxe) {
            // the handler stops parsing early once the version scan is done
            if ("Scan version and metadate-complete done".equals(saxe.getMessage())) {
                // Only this exact message is treated as success; any other SAXException, including
                // one with a different message, is logged and yields null.
                return handler.getFacesConfig();
            }
            _parseFail(url, saxe);
        } catch (IOException ioe) {
            _parseFail(url, ioe);
        }
        finally {
            // Runs on every exit path, including both returns inside the try; close errors are
            // printed rather than thrown, so they never replace the return value.
            try {
                // Still null if opening the URL threw, so there is nothing to close.
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Each resolver stream is closed in its own try, so one failing close does not leave
            // the rest open.
            for (InputStream openedInputStream : resolver.getOpenedInputStreams()) {
                try {
                    openedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after a logged failure.
        return null;
    }

    private static void _parseFail(URL url, Throwable t) {
        // Logs at WARNING with the URL filling {0} and the cause attached.
        LogUtils.log(_LOGGER, Level.WARNING,
                "ReadOnlyFacesConfigImpl parse failed for {0}", url, t);
    }

    private static final Logger _LOGGER =
            Logger.getLogger(ReadOnlyFacesConfigImpl.class.getName());

    //-------------------------------------------------------------------------
    // Private data members
    //-------------------------------------------------------------------------

    private final URL _url;

    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------
    public static final String msgCreateMethodsNotSupported =
            "create methods not supported in ReadOnlyFacesConfigImpl";

    /**
     * Public, so callers can match the message of the UnsupportedOperationException thrown by
     * transactions, getNodeXmlKey, getDerivedXmlKey and insertChild.
     */
    public static final String msgUpdateMethodsNotSupported =
            "update methods not supported in ReadOnlyFacesConfigImpl";

    /**
     * Used only by getOrderingErrorMessage.
     */
    public static final String methodNotSupported =
            "method not supported in ReadOnlyFacesConfigImpl";

}
