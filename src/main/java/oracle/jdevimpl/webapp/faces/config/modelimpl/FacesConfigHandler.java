/*
 * Builds a read-only faces-config model from SAX events, filling the ReadOnlyFacesConfigImpl given
 * to the constructor. startElement pushes each element of the current top-level section onto one
 * flat list in document order, and characters with flushText attach each element's trimmed text to
 * its entry. Extension elements are built instead as a DOM subtree in a scratch document and
 * pushed as a single entry. When a section ends, endElement calls a handle method that walks the
 * flat list by index, using the integer ids from namesHashMap, builds model objects and adds them
 * to the model, and then clears the list. The index-taking helpers consume the entries of one
 * construct and return the index of the first entry they did not consume; in scan-only mode the
 * parse is cut off at the root element by a SAXException carrying
 * SCAN_VERSION_METADATA_COMPLETE_DONE.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.property.PropertyExtension;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;
import oracle.jdeveloper.faces.util.FacesConfigUtil;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyActionListenerImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyApplicationExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyApplicationImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyDefaultRenderKitIDImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyElResolverImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyLocaleConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyLocaleImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyMessageBundleImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyNavigationHandlerImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyPropertyResolverImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyResourceBundleImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyStateManagerImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyVariableResolverImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ReadOnlyViewHandlerImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.attribute.ReadOnlyAttributeExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.attribute.ReadOnlyAttributeImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.behavior.ReadOnlyBehaviorExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.behavior.ReadOnlyBehaviorImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.component.ReadOnlyComponentExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.component.ReadOnlyComponentImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.converter.ReadOnlyConverterExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.converter.ReadOnlyConverterImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.facet.ReadOnlyFacetExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.facet.ReadOnlyFacetImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ReadOnlyApplicationFactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ReadOnlyExceptionHandlerFactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ReadOnlyExternalContextFactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ReadOnlyFaceletCacheFactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ReadOnlyFacesContextFactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ReadOnlyFactoryExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ReadOnlyFactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ReadOnlyLifeCycleFactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ReadOnlyPartialViewContextFactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ReadOnlyRenderKitFactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ReadOnlyTagHandlerDelegateFactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ReadOnlyViewDeclarationLanguageFactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.ReadOnlyVisitContextFactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle.ReadOnlyLifeCycleExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle.ReadOnlyLifeCycleImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ReadOnlyListEntriesImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ReadOnlyManagedBeanExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ReadOnlyManagedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ReadOnlyManagedPropertyImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ReadOnlyMapEntriesImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ReadOnlyMapEntryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.navigation.ReadOnlyNavigationCaseImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.navigation.ReadOnlyNavigationRuleExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.navigation.ReadOnlyNavigationRuleImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ordering.ReadOnlyAbsoluteOrderingImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ordering.ReadOnlyAfterImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ordering.ReadOnlyBeforeImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ordering.ReadOnlyNameImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ordering.ReadOnlyOrderingImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ordering.ReadOnlyOthersImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.property.ReadOnlyPropertyExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.property.ReadOnlyPropertyImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.referencedBean.ReadOnlyReferencedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.renderer.ReadOnlyRenderKitExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.renderer.ReadOnlyRenderKitImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.renderer.ReadOnlyRendererExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.renderer.ReadOnlyRendererImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyDescriptionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyDisplayNameImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyIconImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ReadOnlyToolInfoImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.validator.ReadOnlyValidatorExtensionImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.validator.ReadOnlyValidatorImpl;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;

/**
 * Receives both content and lexical events; of the lexical ones only startDTD does any work,
 * supplying a version for DTD-based documents that carry no version attribute. The instance fields
 * hold the state of one parse in progress, while the name and id tables are static and shared by
 * all handlers.
 */
public class FacesConfigHandler implements ContentHandler, LexicalHandler {

    /**
     * Model being filled: every object built here is given it as owner, and the handle methods add
     * their results to its lists.
     */
    private final ReadOnlyFacesConfigImpl _readOnlyFacesConfigImpl;
    /**
     * Caches that let equal descriptions, icons and properties met by this handler share one
     * object instead of creating copies.
     */
    private final ReadOnlyFacesConfigModelFactory _factory = new ReadOnlyFacesConfigModelFactory();

    /**
     * Hands out read-only objects keyed by their content, so repeated declarations met by one
     * handler reuse one instance.
     */
    private class ReadOnlyFacesConfigModelFactory {
        /**
         * Map key identifying a property by its name, class, default and suggested values, tool
         * info and extension content, so that createProperty can find an equal property declared
         * earlier.
         */
        private class PropertyKey {
            /**
             * Tool info compared by equals; createProperty rebinds it from the reused storage to
             * the new property before the key is stored in the map.
             */
            private ReadOnlyToolInfoImpl _toolInfoImpl;
            /**
             * Extension objects in document order, or null when the property has none, which
             * getExtensionLength counts as zero.
             */
            private List _extensions;
            private String _propertyName;
            private String _propertyClass;
            private String _defaultValue;
            private String _suggestedValue;

            /**
             * Keeps the extension list and the tool info by reference; the tool info starts out as
             * the reused storage of the handler and is replaced in createProperty once the key is
             * stored.
             */
            private PropertyKey(String propertyName, String propertyClass, String defaultValue, String suggestedValue,
                                List propertyExtensionList, ReadOnlyToolInfoImpl toolInfoImpl) {
                _propertyName = propertyName;
                _propertyClass = propertyClass;
                _defaultValue = defaultValue;
                _suggestedValue = suggestedValue;
                _toolInfoImpl = toolInfoImpl;
                _extensions = propertyExtensionList;
            }

            private void setReadOnlyToolInfoImpl(ReadOnlyToolInfoImpl toolInfoImpl) {
                _toolInfoImpl = toolInfoImpl;
            }

            /**
             * Two keys match only when all four strings match, the tool info matches through
             * isSameToolInfo and the extensions match pairwise in order. For each pair, the
             * extension node and then each of its following siblings are compared with
             * isEqualNode, so chains that differ in any node or in length make the keys unequal.
             */
            public boolean equals(Object object) {
                if (this == object)
                    return true;
                if (!(object instanceof PropertyKey))
                    return false;
                PropertyKey other = (PropertyKey) object;
                if (ModelUtil.areDifferent(this._propertyName, other._propertyName))
                    return false;
                if (ModelUtil.areDifferent(this._propertyClass, other._propertyClass))
                    return false;
                if (ModelUtil.areDifferent(this._defaultValue, other._defaultValue))
                    return false;
                if (ModelUtil.areDifferent(this._suggestedValue, other._suggestedValue))
                    return false;
                // During a lookup this is the reused tool info storage, compared against the tool
                // info of the stored property that the stored key refers to after createProperty
                // rebound it.
                if (!_toolInfoImpl.isSameToolInfo(other._toolInfoImpl))
                    return false;
                // Equal counts let the two iterators below advance in step without one of them
                // running out.
                if (getExtensionLength() != other.getExtensionLength())
                    return false;
                // we need to compare extensions
                int extCount = getExtensionLength();
                if (extCount > 0) {
                    // Both iterators advance once per pass; the count check above guarantees the
                    // other list has an element whenever this one does.
                    Iterator extIter = _extensions.iterator();
                    Iterator otherExtIter = other._extensions.iterator();
                    while (extIter.hasNext()) {
                        PropertyExtension otherPropertyExtensionImpl = (PropertyExtension) otherExtIter.next();
                        PropertyExtension propertyExtensionImpl = (PropertyExtension) extIter.next();
                        Node otherPropertyNode = (Node)otherPropertyExtensionImpl.getExtension();
                        Node propertyNode = (Node)propertyExtensionImpl.getExtension();
                        // Walks both sibling chains together and ends only when both run out at
                        // the same step; the check below returns false as soon as one chain ends
                        // before the other.
                        while (propertyNode != null || otherPropertyNode != null) {
                             if ((propertyNode == null) || (otherPropertyNode == null)) {
                                       return false;
                             }
                            if (!otherPropertyNode.isEqualNode(propertyNode)) {
                                return false;
                            }
                            propertyNode = propertyNode.getNextSibling();
                            otherPropertyNode = otherPropertyNode.getNextSibling();
                        }
                    }
                }
                return true;
            }

            /**
             * Uses only name, class and default value, which equals compares first, while keys
             * that differ in suggested value, tool info or extensions fall into one bucket and are
             * told apart by equals. Because the tool info is left out of the hash,
             * setReadOnlyToolInfoImpl can replace it after the key is stored without moving the
             * key to another bucket. With all three strings null the result is 37 * (37 * 0 + 0) +
             * 0 = 0.
             */
            public int hashCode() {
                final int PRIME = 37;
                int result = (this._propertyName == null ? 0 : this._propertyName.hashCode());
                result = PRIME * result + ((this._propertyClass == null ? 0 : this._propertyClass.hashCode()));
                result = PRIME * result + ((this._defaultValue == null ? 0 : this._defaultValue.hashCode()));
                return result;
            }

            private int getExtensionLength() {
                return _extensions == null ? 0 : _extensions.size();
            }
        }

        /**
         * Descriptions keyed by their text and xml:lang, as built in createDescription.
         */
        private final HashMap<String, ReadOnlyDescriptionImpl> _readOnlyDescriptionImplHashMap =
            new HashMap<String, ReadOnlyDescriptionImpl>();
        /**
         * Properties keyed by their full content through PropertyKey.
         */
        private final HashMap<PropertyKey, ReadOnlyPropertyImpl> _readOnlyPropertyImplHashMap =
            new  HashMap<PropertyKey, ReadOnlyPropertyImpl>();
        /**
         * Icons keyed by the string built in createIcon.
         */
        private final HashMap<String, ReadOnlyIconImpl> _readOnlyIconImplHashMap = new  HashMap<String, ReadOnlyIconImpl>();

        /**
         * Icons are shared per handler by their two paths and xml:lang. Example: small "s.gif"
         * and large "l.gif" with no xml:lang give the key "l.gif#s.gif#null". handleToolInfo
         * passes "" for a missing path, so a small icon alone gives "#s.gif#null".
         */
        public ReadOnlyIconImpl createIcon(String small, String large, String language) {
            String key = large + "#" + small + "#" + language;
            ReadOnlyIconImpl icon = _readOnlyIconImplHashMap.get(key);
            if (icon == null) {
                icon =
                    new ReadOnlyIconImpl(_readOnlyFacesConfigImpl, small, large,
                                         language);
                _readOnlyIconImplHashMap.put(key, icon);
            }
            return icon;
        }

        /**
         * getValue gives "" for a description that collected no text, so an empty description
         * without xml:lang is stored under the key "#null" and shared by every such description.
         */
        public ReadOnlyDescriptionImpl createDescription(FacesConfigElement element) {
            String value = element.getValue();
            String language = element.getAttsValue("xml:lang");
            // Keyed by text and xml:lang, as the icons are: "ISBN check#en-US".
            String key = value + "#" + language;
            ReadOnlyDescriptionImpl descr = _readOnlyDescriptionImplHashMap.get(key);
            if (descr == null) {
                // Description does not have any additional data to read
                descr =
                    new ReadOnlyDescriptionImpl(_readOnlyFacesConfigImpl, value,
                                                language);
                _readOnlyDescriptionImplHashMap.put(key, descr);
            }
            return descr;
        }

        /**
         * Builds a lookup key from the parsed values and returns the stored property when an equal
         * one exists; otherwise it creates the property, sets its extensions and tool info, and
         * stores it under the key. Two properties declared identically, for example under two
         * different components, therefore end up as the same object in both property lists.
         */
        public ReadOnlyPropertyImpl createProperty(String propertyName, String propertyClass, String defaultValue,
                                                   String suggestedValue, ReadOnlyToolInfoImpl toolInfoImpl,
                                                   List propertyExtensionList) {
            PropertyKey key =
                new PropertyKey(propertyName, propertyClass, defaultValue, suggestedValue, propertyExtensionList, toolInfoImpl);
            ReadOnlyPropertyImpl property = _readOnlyPropertyImplHashMap.get(key);
            if (property == null) {
                ReadOnlyPropertyImpl impl =
                    new ReadOnlyPropertyImpl(_readOnlyFacesConfigImpl, propertyName, propertyClass, defaultValue,
                                             suggestedValue);
                if (propertyExtensionList != null) {
                    impl.impl_setPropertyExtensions(propertyExtensionList);
                }
                // Hands the tool info gathered in the reused storage to the new property, so the
                // property holds it after the storage is passed to impl_clearData for the next
                // property.
                impl.impl_adoptData(toolInfoImpl);
                // The stored key must not keep the reused storage: getToolInfoStorage clears that
                // object before every later property, which would change the stored key and make
                // later lookups compare against the wrong tool info. ReadOnlyPropertyImpl is a
                // ReadOnlyToolInfoImpl, so the new property itself can stand in as the key's tool
                // info.
                key.setReadOnlyToolInfoImpl(impl);
                _readOnlyPropertyImplHashMap.put(key, impl);
                property = impl;
            }
            return property;
        }

    }
     /**
      * Entries of the current top-level section, flat rather than nested: an element's children
      * follow it directly in document order. Once the previous section's reset has cleared the
      * list, index 0 holds the section element itself, which handleName and the handleToolInfo(1,
      * ...) calls rely on. Inner elements of descriptions and of extension trees are not pushed.
      */
     private ArrayList<FacesConfigElement> stack =
        new ArrayList<FacesConfigElement>(25);
    /**
     * Root of the extension tree being built; the same node is wrapped by the stack entry pushed
     * for it.
     */
    private Node mainNode;
    /**
     * Node that the next element inside an extension tree is appended to; null outside trees and
     * after a reset.
     */
    private Node parentNode;
    /**
     * Last element opened inside an extension tree, or its parent after an end tag; flushText
     * writes text into it.
     */
    private Node currentNode;
    /**
     * True from a start tag until the next end tag. flushText uses it to tell text that opens an
     * element, which is kept, from text that follows a child's end tag, which only descriptions
     * keep.
     */
    private boolean startElementOn = false;

    /*
     * Flag to indicate Tree creation is on
     */
    private int treeCreationOn = 0;

    /*
     * Flag to indicate the content of a description is being collected
     */
    private boolean descriptionOn = false;

    /*
     * Flag to indicate absolute-ordering/ordering in progress
     */
    private boolean absOrderingOrderingOn = false;

    /*
     * Reused storage for the tool info of a property
     */
    private ReadOnlyToolInfoImpl toolInfoStorage;

    /**
     * Pieces of the description being collected: trimmed text runs and tag strings such as "<b>",
     * "</b>" or "<br/>", joined in order by getValueFromDescriptionStack.
     */
    private LinkedList<String> descriptionStack =
        new LinkedList<String>();
    /*
     * Text seen since the last tag; flushText hands it on at the next tag
     */
    private final StringBuilder textRun = new StringBuilder();
    /**
     * Owner document for every extension tree; null in scan-only mode, where no tree is built.
     */
    private Document _scratchDocument;
    /**
     * When true, parsing ends as soon as the root element's version and metadata-complete values
     * are recorded.
     */
    private boolean _scanOnlyVersionMetadataComplete;
    /**
     * Message of the SAXException that ends a scan-only parse at the root element, as opposed to
     * an exception raised for a parse error.
     */
    public final static String SCAN_VERSION_METADATA_COMPLETE_DONE = "Scan version and metadate-complete done";
    /**
     * Version taken from a DTD public id by startDTD; used only when the root has no version
     * attribute and is not in the Java EE namespace.
     */
    private String _dtdVersion = null;

    /**
     * Outside scan-only mode, builds the full static name tables once per class and takes a
     * scratch document for extension trees. In scan-only mode only the three names needed at the
     * root are registered, and no scratch document is created.
     */
    FacesConfigHandler(ReadOnlyFacesConfigImpl readOnlyFacesConfigImpl,
                       boolean scanOnlyVersionMetadataComplete) {
        super();
        _readOnlyFacesConfigImpl = readOnlyFacesConfigImpl;
        _scanOnlyVersionMetadataComplete = scanOnlyVersionMetadataComplete;
        if (!_scanOnlyVersionMetadataComplete) {
            _scratchDocument = DomUtils.getScratchDocument();
            loadOptimizationHash();
        } else {
            // The root is the first element of the document, so the scan ends before any other
            // element needs an id.
            namesHashMap.put(_FACES_CONFIG, _FACES_CONFIG_NID);
            namesHashMap.put(_VERSION, __VERSION_NID);
            namesHashMap.put(_METADATA_COMPLETE, __METADATA_COMPLETE_NID);
        }
    }

    /**
     * Any other public id, and a document with no DTD at all, leave _dtdVersion null.
     */
    @Override
    public void startDTD(String name, String publicId, String systemId) throws SAXException{
        // Needed for older (1.0/1.1) schema (dtd) version.
        if ("-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.1//EN".equals(publicId))
            _dtdVersion="1.1";
        else if ("-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN".equals(publicId))
            _dtdVersion="1.0";
    }
    /**
     * The remaining lexical and content callbacks need no action: comments, entity bounds, CDATA
     * bounds, prefix mappings and the locator do not change how text or elements are collected,
     * and CDATA text still arrives through characters.
     */
    @Override
    public void startEntity(String name) throws SAXException{};
    @Override
    public void endEntity(String name) throws SAXException{};
    @Override
    public void comment(char[] ch, int start, int length) throws SAXException{};
    @Override
    public void endDTD() throws SAXException{};
    @Override
    public void startCDATA() throws SAXException{};
    @Override
    public void endCDATA() throws SAXException{};
    @Override
    public void setDocumentLocator(Locator locator) {}
    @Override
    public void startDocument() throws SAXException {}

    /**
     * Clears the element and description lists at the end of the document; the factory caches, the
     * tree fields and the depth counter are not reset here.
     */
    @Override
    public void endDocument() throws SAXException {
        stack.clear();
        descriptionStack.clear();
    }

    @Override
    public void startPrefixMapping(String prefix,
                                   String uri) throws SAXException {}

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {}

    /**
     * Whitespace that the parser reports as ignorable, which it does when a DTD declares
     * element-only content, never reaches textRun.
     */
    @Override
    public void ignorableWhitespace(char[] ch, int start,
                                    int length) throws SAXException {}

    @Override
    public void processingInstruction(String target,
                                      String data) throws SAXException {}

    @Override
    public void skippedEntity(String name) throws SAXException {}
    
    /*
     * Elements that goes through the node creation (special situation)
     */
    private boolean isHandledByNodes(int localNameNID) {
        return handledByNodesHashSet.contains(localNameNID);
    }

    /**
     * The string may be null when neither the root, the Java EE namespace nor a DTD public id
     * supplied a version.
     */
    private void setVersion(String version) {
        _readOnlyFacesConfigImpl.setVersion(FacesConfigUtil.getJSFVersionObject(version));
    }

    /**
     * For version 2.0 and later, an explicit metadata-complete attribute decides, parsed by
     * Boolean.valueOf, so only a case-insensitive "true" counts as true. Without the attribute, a
     * jar URL whose path contains "jsf-impl.jar" is treated as complete and anything else as not
     * complete. Versions below 2.0 are always treated as complete, and the FINE log lines are
     * written only for jar URLs.
     */
    private void setIsMetadataComplete(String version,
                                       String metadataComplete) {

        if (FacesConfigUtil.getJSFVersion(version) >= FacesConfigUtil.JSF_VERSION_TWO_DOT_ZERO) {
            final URL url = _readOnlyFacesConfigImpl.getOwningUrl();
            if (metadataComplete != null) {
                _readOnlyFacesConfigImpl.setIsMetadataComplete(Boolean.valueOf(metadataComplete));
                if ("jar".equals(url.getProtocol())) {
                    Logger.getLogger(FacesConfigHandler.class.getName()).log(Level.FINE,
                                                                             url + " metadata-complete is " +
                                                                             metadataComplete);
                }
            } else if ("jar".equals(url.getProtocol()) && url.getPath().indexOf("jsf-impl.jar") != -1) {
                _readOnlyFacesConfigImpl.setIsMetadataComplete(true);
                Logger.getLogger(FacesConfigHandler.class.getName()).log(Level.FINE,
                                                                         url + " metadata-complete undefined (true)");
            } else {
                _readOnlyFacesConfigImpl.setIsMetadataComplete(false);
                if ("jar".equals(url.getProtocol())) {
                    Logger.getLogger(FacesConfigHandler.class.getName()).log(Level.FINE,
                                                                             url + " metadata-complete undefined (false)");
                }
            }
        } else {
            // Versions before 2.0 are treated as complete whatever the attribute says.
            _readOnlyFacesConfigImpl.setIsMetadataComplete(true);
        }
    }

    /**
     * Sorts each start tag into one of four paths: inside a description it becomes a tag string,
     * an extension element opens or deepens a DOM tree, any element inside a tree becomes a DOM
     * child, and every other element is pushed onto the stack. The root element is dealt with
     * first and never pushed.
     */
    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        // Text gathered since the previous tag belongs to the element opened or closed before this
        // one, so it must be attached before this tag changes startElementOn, the stack or the
        // tree position.
        flushText();
        int localNameNID = getLocalNameNID(localName);
        if (localNameNID == _FACES_CONFIG_NID) {
            String version = atts.getValue("version");
            String metadataComplete = atts.getValue("metadata-complete");
            // Version fallback: a root without version in the Java EE namespace is taken as 1.2;
            // otherwise a DTD public id seen by startDTD supplies 1.0 or 1.1; with neither, the
            // version stays null.
            if (version == null) {
                if ("http://java.sun.com/xml/ns/javaee".equals(uri)) {
                    version = "1.2";
                } else { // Older dtd based version.
                    if (_dtdVersion!=null)
                        version=_dtdVersion;
                }
            }
            setVersion(version);
            setIsMetadataComplete(version, metadataComplete);
            // Throwing is the only way a SAX handler can end a parse early; the fixed message
            // marks the exception as the end of the scan rather than a parse error.
            if (_scanOnlyVersionMetadataComplete) {
                throw new SAXException(SCAN_VERSION_METADATA_COMPLETE_DONE);
            } else {
                // The root element carries no data for the model beyond these two values, so
                // nothing is pushed for it.
                return; // no more work to do
            }
        }

        // Descriptions inside an extension tree are kept as DOM nodes, so collection mode starts
        // only outside trees.
        if (treeCreationOn == 0) {
            if (localNameNID == __DESCRIPTION_NID) { // descriptionOn
                // storage starting
                descriptionOn = true;
                // Drops any pieces left from an earlier description before the new one starts
                // collecting.
                descriptionStack.clear();
            }
        }
        // Name elements seen from here until the block ends belong to the ordering, not to the
        // document.
        if (localNameNID == _ABSOLUTE_ORDERING_NID ||
            localNameNID == _ORDERING_NID) {
            absOrderingOrderingOn = true;
        }
        // Text from here up to the next tag opens this element and is attached to it by flushText.
        startElementOn = true;
        // While a description is open, its own element is pushed so handleToolInfo later finds it,
        // and each inner element is recorded only as a tag string for the rebuilt markup.
        if (descriptionOn) {
            if (localNameNID == __DESCRIPTION_NID) { // there can be several description under tool info on the same node
                stack.add(new FacesConfigElement(uri, localName,
                                                 localNameNID, qName, atts));
            } else {
                descriptionStack.add("<" + localName + ">");
            }
        } else if (isHandledByNodes(localNameNID)) {

            // Depth of open extension elements; an extension element nested inside another
            // extension's content is appended to the outer tree rather than pushed as a new entry.
            treeCreationOn++;
            if (treeCreationOn > 1) {
                currentNode =
                        _scratchDocument.createElementNS(uri, qName);
                // The attributes of a nested extension element are kept on its DOM node just as
                // for plain elements inside the tree.
                _addDomAttributes((Element)currentNode, atts);
                parentNode.appendChild(currentNode);
                parentNode = currentNode;
            } else {
                // Create a dom Element instead of a FacesConfigElement
                currentNode =
                        _scratchDocument.createElementNS(uri, qName);
                _addDomAttributes((Element)currentNode, atts);
                mainNode = currentNode;
                parentNode = currentNode;
                // Only the root of the tree is pushed; its descendants are reached through the
                // node, and the entry's value is the text content of the whole subtree.
                stack.add(new FacesConfigElement(mainNode, localNameNID));
            }

        } else if (treeCreationOn > 0) {
            // parentNode is null here when a reset has cleared the tree fields while an extension
            // element is still open, as when a section end tag such as that of component closes
            // inside it; the element is then logged and left out of the tree.
            if (parentNode != null) {
                currentNode =
                        _scratchDocument.createElementNS(uri, qName);
                _addDomAttributes((Element)currentNode, atts);
                parentNode.appendChild(currentNode);
                parentNode = currentNode;
            }
            // this case can happen if we have an invalid faces-config where a <component-extension> is at the same level as
            // <component>
            else {
                Logger.getLogger(FacesConfigHandler.class.getName()).log(Level.FINE,
                                                                         "Skipped <" +
                                                                         localName +
                                                                         "> in " +
                                                                         _readOnlyFacesConfigImpl.getOwningUrl());
            }
        } else {
            // Plain element of the current section; its text arrives later through flushText.
            stack.add(new FacesConfigElement(uri, localName, localNameNID,
                                             qName, atts));
        }
    }

    /**
     * Handles an end tag in steps that must run in this order: a finished section is turned into
     * model objects while the stack still holds its entries, description pieces are closed, the
     * tree position moves up one level, and the stack and tree fields are cleared after a section.
     * The extension depth drops last, so the tree step still treats the element being closed as
     * part of its tree.
     */
    @Override
    public void endElement(String uri, String localName,
                           String qName) throws SAXException {
        // Text before this end tag still belongs to the element being closed, so it is attached
        // while startElementOn is still true.
        flushText();
        int localNameNID = getLocalNameNID(localName);

        // From here on, text up to the next start tag follows an end tag and is kept only inside
        // descriptions.
        startElementOn = false;
        boolean resetDataStructure = false;
        switch (localNameNID) {
        case _FACES_CONFIG_NID:
            break;
        // Each top-level section end builds its model objects from the entries gathered since the
        // previous reset and then asks for the reset below.
        case _APPLICATION_NID:
            handleApplication();
            resetDataStructure = true;
            break;
        case _FACTORY_NID:
            handleFactory();
            resetDataStructure = true;
            break;
        case _COMPONENT_NID:
            handleComponent();
            resetDataStructure = true;
            break;
        case _CONVERTER_NID:
            handleConverter();
            resetDataStructure = true;
            break;
        case _MANAGED_BEAN_NID:
            handleManagedBean();
            resetDataStructure = true;
            break;
        case _NAVIGATION_RULE_NID:
            handleNavigationRule();
            resetDataStructure = true;
            break;
        case _REF_BEAN_NID:
            handleRefBean();
            resetDataStructure = true;
            break;
        case _RENDER_KIT_NID:
            handleRenderKit();
            resetDataStructure = true;
            break;
        case _LIFE_CYCLE_NID:
            handleLifeCycle();
            resetDataStructure = true;
            break;
        case _VALIDATOR_NID:
            handleValidator();
            resetDataStructure = true;
            break;
        case _FACES_CONFIG_EXTENSION_NID:
            handleFacesConfigExtension();
            resetDataStructure = true;
            break;
        // Outside ordering blocks and extension trees, a name end tag is handled as the document's
        // name and resets the stack; names inside after, before or absolute-ordering stay on the
        // stack for their handlers.
        case _NAME_NID:
            if (!absOrderingOrderingOn) {
                if (treeCreationOn == 0) {  // if inside tree, then <behavior>
                    handleName();
                    resetDataStructure = true;
                }
            }
            break;
        case _ABSOLUTE_ORDERING_NID:
            // Ordering blocks switch the name rule back off when they end, so a later top-level
            // name is handled again.
            handleAbsoluteOrdering();
            resetDataStructure = true;
            absOrderingOrderingOn = false;
            break;
        case _ORDERING_NID:
            handleOrdering();
            resetDataStructure = true;
            absOrderingOrderingOn = false;
            break;
        // A behavior element inside an extension tree is only DOM content and is not turned into a
        // model behavior.
        case _BEHAVIOR_NID:
            if (treeCreationOn == 0) {  // behavior could eventually be included inside a bean 
                handleBehavior();
                resetDataStructure = true;
            }
            break;
        // Elements nested in a section, such as component-type, stay on the stack until their
        // section ends.
        default:

        }
        // Rebuilds the inner markup of a description as text. Example: <description>a <b>bold</b>
        // c <br></br></description> leaves "a", "<b>", "bold", "</b>", "c", "<br/>" in
        // descriptionStack, joined to "a<b>bold</b>c<br/>". Each run of text between tags is
        // trimmed as a whole before it is stored, so no whitespace remains between the pieces.
        if (descriptionOn) {
            if (localNameNID == __DESCRIPTION_NID) {
                descriptionOn = false;
                // The description element is the last stack entry because the elements inside it
                // were never pushed.
                FacesConfigElement element = stack.get(stack.size() - 1);
                element.setValue(getValueFromDescriptionStack());
                descriptionStack.clear();
            } else {
                // peekLast cannot be null here, because every inner start tag of an open
                // description added a piece before its end tag arrives.
                if (descriptionStack.peekLast().equals("<" + localName +
                                                       ">")) {
                    descriptionStack.removeLast();
                    descriptionStack.add("<" + localName + "/>");
                } else {
                    descriptionStack.add("</" + localName + ">");
                }
            }
        }

        /* go back one level in node (along with internal stack) */
        if (treeCreationOn > 0) {
            // Moves up to the parent of the element just closed; closing the tree root leaves both
            // fields null, since the root was never appended to a parent node.
            if (currentNode != null) {
                parentNode = currentNode.getParentNode();
                currentNode = parentNode;
            }
        }
        // After a section has been handled the stack is emptied, so the next section's element
        // lands at index 0.
        if (resetDataStructure) {
            stack.clear();
            mainNode = null;
            currentNode = null;
            parentNode = null;
        }
        // The depth drops only after the tree step above, which needs the counter still above zero
        // when the root of a tree closes.
        if (isHandledByNodes(localNameNID)) {
            treeCreationOn--;
        }

    }

    /**
     * Returns null for a description with no pieces, the single piece as it is, or all pieces
     * joined without separators; a null value later reads as "" through getValue.
     */
    private String getValueFromDescriptionStack() {

        if (descriptionStack.isEmpty())
            return null;
        if (descriptionStack.size() == 1)
            return descriptionStack.getFirst();
        StringBuilder sb = new StringBuilder();
        ListIterator<String> descrIter = descriptionStack.listIterator();
        while (descrIter.hasNext()) {
            sb.append(descrIter.next());
        }
        return sb.toString();
    }

    @Override
    public void characters(char[] ch, int start,
                           int length) throws SAXException {
        // A parser may deliver one run of text in several calls, as around an entity reference, so
        // the run is gathered here and trimmed as a whole at the next tag.
        textRun.append(ch, start, length);
    }

    /**
     * Decides where the gathered run goes from the state left by the last tag: after a start tag
     * it belongs to that element, to the open description, or to the current tree node; after an
     * end tag only an open description keeps it, as tail text. Outside a description, text after
     * an end tag is not kept, which drops the whitespace between sibling elements.
     */
    private void flushText() {
        if (textRun.length() == 0) return;
        String value = textRun.toString().trim();
        // The run is emptied before the text is stored, so each piece of text is handed on exactly
        // once.
        textRun.setLength(0);

        if (startElementOn) {
            // Whitespace-only runs trim to "" and are not stored anywhere.
            if (value.length() > 0) {
                if (descriptionOn) {
                    descriptionStack.add(value);
                } else {
                    if (treeCreationOn == 0) {
                        // With startElementOn set and no tree open, the last stack entry is the
                        // element whose start tag was just seen, because every such start pushes
                        // exactly one entry.
                        FacesConfigElement activeElem = stack.get(stack.size() - 1);
                        activeElem.appendValue(value);
                    } else if (treeCreationOn > 0) {
                        // currentNode is null when the element was left out in startElement, and
                        // its text is left out with it.
                        if (currentNode != null) { 
                            // Adds to any text already on the node; setTextContent replaces all
                            // children, which loses nothing here because the element was opened by
                            // the last tag and has no child elements yet.
                            String textValue = currentNode.getTextContent();
                            if (textValue != null &&
                                textValue.length() != 0) {
                                textValue = textValue + value;
                            } else {
                                textValue = value;
                            }
                            // intern returns the JVM's canonical instance of the string, so equal
                            // text values share storage.
                            currentNode.setTextContent(textValue.intern());
                        }
                    }
                }
            }
        } else {
            // After an end tag only a description keeps text, such as the "c" that follows "</b>"
            // in a description written as "a <b>bold</b> c".
            if (descriptionOn) {
                if (value.length() > 0) {
                    descriptionStack.add(value);
                }
            }
        }
    }

    /**
     * After a scan-only parse the model holds only the version and the metadata-complete flag.
     */
    public FacesConfig getFacesConfig() {
        return _readOnlyFacesConfigImpl;
    }

    /**
     * Called at the end of a top-level name, when the reset after the previous section has left
     * the name element alone at index 0.
     */
    private void handleName() {
        FacesConfigElement element = stack.get(0);
        int localNameNID = element.getLocalNameNID();
        ReadOnlyNameImpl name =
            new ReadOnlyNameImpl(_readOnlyFacesConfigImpl,
                                 element.getValue());
        _readOnlyFacesConfigImpl.setName(name);
    }

    /**
     * Collects the name and others entries in document order into a new absolute ordering and sets
     * it on the model, replacing any earlier one. For [absolute-ordering, name A, others, name B]
     * the entries become a name A, an others marker and a name B; index 0 matches no case.
     */
    private void handleAbsoluteOrdering() {
        List entries = new LinkedList();
        int localNameNID;
        for (int i = 0; i < stack.size(); i++) {
            FacesConfigElement element = stack.get(i);
            localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case _NAME_NID:
            case __OTHERS_NID:
                // handleNameOthers consumes exactly this entry and returns i + 1; the decrement
                // lets the for loop's own increment reach the next entry.
                i = handleNameOthers(i, entries);
                i--;
                break;
            }
        }
        ReadOnlyAbsoluteOrderingImpl absOrdering =
            new ReadOnlyAbsoluteOrderingImpl(_readOnlyFacesConfigImpl);
        // The entries list of the ordering is filled after construction, in document order.
        absOrdering.getEntries().addAll(entries);
        _readOnlyFacesConfigImpl.setAbsoluteOrdering(absOrdering);

    }

    /**
     * Turns the entry at i into a name or an others object, appends it and returns i + 1. Each
     * caller calls it only at a name or others entry, so the loop ends after one step.
     */
    private int handleNameOthers(int i, List entries) {
        Object nameOthers = null;
        int localNameNID;
        boolean iterate = true;
        while (i < stack.size() && iterate) {
            FacesConfigElement element = stack.get(i);
            localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case _NAME_NID:
                nameOthers =
                        new ReadOnlyNameImpl(_readOnlyFacesConfigImpl,
                                             element.getValue());
                i++;
                iterate = false;
                break;
            case __OTHERS_NID:
                nameOthers =
                        new ReadOnlyOthersImpl(_readOnlyFacesConfigImpl);
                i++;
                iterate = false;
                break;
            default:
                iterate = false;
            }
        }
        // Assertions are disabled by default in the JVM, so this check runs only when they are
        // enabled, for example with -ea.
        assert nameOthers != null;
        entries.add(nameOthers);
        return i;
    }

    /**
     * Builds the after and before lists of a relative ordering: each list starts at its marker and
     * takes the name and others entries that follow. For [ordering, after, name A, others, before,
     * name B] the after branch stops at index 4, the decrements leave i at 3, the for loop moves
     * to 4, and the before branch then takes name B. A list that is absent stays null, and a
     * repeated after or before replaces the earlier one.
     */
    private void handleOrdering() {
        ReadOnlyAfterImpl after = null;
        ReadOnlyBeforeImpl before = null;
        List entries;
        boolean iterate;
        int localNameNID;
        for (int i = 0; i < stack.size(); i++) {
            FacesConfigElement element = stack.get(i);
            localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __AFTER_NID:
                i++;
                entries = new LinkedList();
                iterate = true;
                while (i < stack.size() && iterate) {
                    element = stack.get(i);
                    localNameNID = element.getLocalNameNID();
                    switch (localNameNID) {
                    case _NAME_NID:
                    case __OTHERS_NID:
                        i = handleNameOthers(i, entries);
                        i--;
                        break;
                    default:
                        iterate = false;
                        // Cancels the increment below, so i stays on the entry that ended the
                        // list.
                        i--;
                    }
                    i++;
                }
                after = new ReadOnlyAfterImpl(_readOnlyFacesConfigImpl);
                after.getEntries().addAll(entries);
                // The for loop's increment moves back onto the entry that ended the list, so a
                // following before or after marker is still examined.
                i--;
                break;
            case __BEFORE_NID:
                i++;
                entries = new LinkedList();
                iterate = true;
                while (i < stack.size() && iterate) {
                    element = stack.get(i);
                    localNameNID = element.getLocalNameNID();
                    switch (localNameNID) {
                    case _NAME_NID:
                    case __OTHERS_NID:
                        i = handleNameOthers(i, entries);
                        i--;
                        break;
                    default:
                        iterate = false;
                        i--;
                    }
                    i++;
                }
                before = new ReadOnlyBeforeImpl(_readOnlyFacesConfigImpl);
                before.getEntries().addAll(entries);
                i--;
                break;
            // The ordering element itself at index 0 needs no handling.
            case _ORDERING_NID:

            }
        }
        ReadOnlyOrderingImpl ordering =
            new ReadOnlyOrderingImpl(_readOnlyFacesConfigImpl, after,
                                     before);

        _readOnlyFacesConfigImpl.setOrdering(ordering);
    }

    /**
     * Builds one application from the whole section; index 0 is the application element and
     * matches no case. Simple children each add one object built from their text, while
     * locale-config and resource-bundle consume the entries that follow them. Repeated children
     * add repeated objects, and the application is added to the model even when it holds nothing.
     */
    private void handleApplication() {

        ReadOnlyApplicationImpl app =
            new ReadOnlyApplicationImpl(_readOnlyFacesConfigImpl);
        ReadOnlyActionListenerImpl actionListener;
        ReadOnlyDefaultRenderKitIDImpl renderKitId;
        ReadOnlyMessageBundleImpl messageBundle;
        ReadOnlyNavigationHandlerImpl navigationHandler;
        ReadOnlyViewHandlerImpl viewHandler;
        ReadOnlyStateManagerImpl stateManager;
        ReadOnlyElResolverImpl elResolver;
        ReadOnlyVariableResolverImpl varResolver;
        ReadOnlyPropertyResolverImpl propertyResolver;
        int localNameNID;
        boolean iterate = false;

        for (int i = 0; i < stack.size(); i++) {
            FacesConfigElement element = stack.get(i);
            localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __ACTION_LISTENER_NID:
                actionListener =
                        new ReadOnlyActionListenerImpl(_readOnlyFacesConfigImpl,
                                                       element.getValue());
                app.getActionListeners().add(actionListener);
                break;
            case __DEFAULT_RENDER_KIT_ID_NID:
                renderKitId =
                        new ReadOnlyDefaultRenderKitIDImpl(_readOnlyFacesConfigImpl,
                                                           element.getValue());
                app.getDefaultRenderKitIDs().add(renderKitId);
                break;
            case __MESSAGE_BUNDLE_NID:
                messageBundle =
                        new ReadOnlyMessageBundleImpl(_readOnlyFacesConfigImpl,
                                                      element.getValue());
                app.getMessageBundles().add(messageBundle);
                break;
            case __NAVIGATION_HANDLER_NID:
                navigationHandler =
                        new ReadOnlyNavigationHandlerImpl(_readOnlyFacesConfigImpl,
                                                          element.getValue());
                app.getNavigationHandlers().add(navigationHandler);
                break;
            case __VIEW_HANDLER_NID:
                viewHandler =
                        new ReadOnlyViewHandlerImpl(_readOnlyFacesConfigImpl,
                                                    element.getValue());
                app.getViewHandlers().add(viewHandler);
                break;
            case __STATE_MANAGER_NID:
                stateManager =
                        new ReadOnlyStateManagerImpl(_readOnlyFacesConfigImpl,
                                                     element.getValue());
                app.getStateManagers().add(stateManager);
                break;
            case __EL_RESOLVER_NID:
                elResolver =
                        new ReadOnlyElResolverImpl(_readOnlyFacesConfigImpl, element.getValue());
                app.getElResolvers().add(elResolver);
                break;
            case __PROPERTY_RESOLVER_NID:
                propertyResolver =
                        new ReadOnlyPropertyResolverImpl(_readOnlyFacesConfigImpl,
                                                         element.getValue());
                app.getPropertyResolvers().add(propertyResolver);
                break;
            case __VARIABLE_RESOLVER_NID:
                varResolver =
                        new ReadOnlyVariableResolverImpl(_readOnlyFacesConfigImpl,
                                                         element.getValue());
                app.getVariableResolvers().add(varResolver);
                break;
            case __LOCALE_CONFIG_NID:
                // Takes the supported-locale and default-locale entries after the marker; when
                // several default-locale entries occur, the last one wins. For [locale-config,
                // default-locale en, supported-locale fr, message-bundle] the inner loop stops at
                // message-bundle.
                ReadOnlyLocaleImpl defaultLocale = null;
                List<ReadOnlyLocaleImpl> supportedLocales =
                    new LinkedList<ReadOnlyLocaleImpl>();
                i++;
                iterate = true;
                while (i < stack.size() && iterate) {
                    element = stack.get(i);
                    localNameNID = element.getLocalNameNID();
                    switch (localNameNID) {
                    case ___SUPPORTED_LOCALE_NID:
                        supportedLocales.add(new ReadOnlyLocaleImpl(_readOnlyFacesConfigImpl,
                                                                    element.getValue()));
                        i++;
                        break;
                    case ___DEFAULT_LOCALE_NID:
                        defaultLocale =
                                new ReadOnlyLocaleImpl(_readOnlyFacesConfigImpl,
                                                       element.getValue());
                        i++;
                        break;
                    default:
                        iterate = false;
                    }
                }
                ReadOnlyLocaleConfigImpl localeConfig =
                    new ReadOnlyLocaleConfigImpl(_readOnlyFacesConfigImpl,
                                                 defaultLocale);
                localeConfig.getSupportedLocales().addAll(supportedLocales);
                app.getLocaleConfigs().add(localeConfig);

                // Steps back so the for loop's increment reaches the entry that ended the locale
                // list.
                i--;


                break;
            // Scans forward until var, recording base-name on the way and passing over any other
            // entry, such as a description of the bundle. The scan stops one past var, or at the
            // end of the stack when no var follows.
            case __RESOURCE_BUNDLE_NID:
                i++;
                iterate = true;
                String var = null;
                String baseClass = null;
                while (i < stack.size() && iterate) {
                    element = stack.get(i);
                    localNameNID = element.getLocalNameNID();
                    switch (localNameNID) {
                    case ___VARNAME_NID:
                        var = element.getValue();
                        iterate = false;
                        break;
                    case ___BASECLASS_NID:
                        baseClass = element.getValue();
                        break;
                    default:
                    }
                    i++;
                }
                ReadOnlyResourceBundleImpl resourceBundle =
                    new ReadOnlyResourceBundleImpl(_readOnlyFacesConfigImpl,
                                                   var, baseClass, baseClass);
                app.getResourceBundles().add(resourceBundle);

                // The for loop then continues with the entry right after var.
                i--;
                break;
            // The extension's content lives in its DOM node, so it takes only one stack entry.
            case __APPLICATION_EXT_NID:
                ReadOnlyApplicationExtensionImpl ext =
                    new ReadOnlyApplicationExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                app.getApplicationExtensions().add(ext);
            }
        }

        _readOnlyFacesConfigImpl.getApplications().add(app);
    }

    /**
     * Builds one factory element from the section: each recognised child adds one object built
     * from its text to the matching list, in document order. Unknown entries, including the
     * factory element at index 0, are ignored.
     */
    private void handleFactory() {
        ReadOnlyFactoryImpl factory =
            new ReadOnlyFactoryImpl(_readOnlyFacesConfigImpl);
        ReadOnlyApplicationFactoryImpl applicationFactory;
        ReadOnlyFacesContextFactoryImpl facesContextFactory;
        ReadOnlyLifeCycleFactoryImpl lifeCycleFactory;
        ReadOnlyRenderKitFactoryImpl renderKitFactory;
        int localNameNID;
        for (int i = 0; i < stack.size(); i++) {
            FacesConfigElement element = stack.get(i);
            localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __APP_FACTORY_NID:
                applicationFactory =
                        new ReadOnlyApplicationFactoryImpl(_readOnlyFacesConfigImpl,
                                                           element.getValue());
                factory.getApplicationFactories().add(applicationFactory);
                break;
            case __FACES_CONTEXT_FACTORY_NID:
                facesContextFactory =
                        new ReadOnlyFacesContextFactoryImpl(_readOnlyFacesConfigImpl,
                                                            element.getValue());
                factory.getFacesContextFactories().add(facesContextFactory);
                break;
            case __LIFE_CYCLE_FACTORY_NID:
                lifeCycleFactory =
                        new ReadOnlyLifeCycleFactoryImpl(_readOnlyFacesConfigImpl,
                                                         element.getValue());
                factory.getLifeCycleFactories().add(lifeCycleFactory);
                break;
            case __RENDER_KIT_FACTORY_NID:
                renderKitFactory =
                        new ReadOnlyRenderKitFactoryImpl(_readOnlyFacesConfigImpl,
                                                         element.getValue());
                factory.getRenderKitFactories().add(renderKitFactory);
                break;
            // An extension is read from its DOM node rather than from a text value.
            case __FACTORY_EXT_NID:
                ReadOnlyFactoryExtensionImpl ext =
                    new ReadOnlyFactoryExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                factory.getFactoryExtensions().add(ext);
                break;
            case __EXCEPTION_HANDLER_FACTORY_NID:
                ReadOnlyExceptionHandlerFactoryImpl exceptionHandlerFactory =
                    new ReadOnlyExceptionHandlerFactoryImpl(_readOnlyFacesConfigImpl,
                                                            element.getValue());
                factory.getExceptionHandlerFactories().add(exceptionHandlerFactory);
                break;
            case __EXTERNAL_CONTEXT_FACTORY_NID:
                ReadOnlyExternalContextFactoryImpl externalContextFactory =
                    new ReadOnlyExternalContextFactoryImpl(_readOnlyFacesConfigImpl,
                                                           element.getValue());
                factory.getExternalContextFactories().add(externalContextFactory);
                break;
            case __PARTIAL_VIEW_CONTEXT_FACTORY_NID:
                ReadOnlyPartialViewContextFactoryImpl partialViewContextFactory =
                    new ReadOnlyPartialViewContextFactoryImpl(_readOnlyFacesConfigImpl,
                                                              element.getValue());
                factory.getPartialViewContextFactories().add(partialViewContextFactory);
                break;
            case __TAG_HANDLER_DELEGATE_FACTORY_NID:
                ReadOnlyTagHandlerDelegateFactoryImpl tagHandlerDelegateFactory =
                    new ReadOnlyTagHandlerDelegateFactoryImpl(_readOnlyFacesConfigImpl,
                                                              element.getValue());
                factory.getTagHandlerDelegateFactories().add(tagHandlerDelegateFactory);
                break;
            case __VIEW_DECLARATION_LANGUAGE_FACTORY_NID:
                ReadOnlyViewDeclarationLanguageFactoryImpl viewDeclarationLanguageFactory =
                    new ReadOnlyViewDeclarationLanguageFactoryImpl(_readOnlyFacesConfigImpl,
                                                                   element.getValue());
                factory.getViewDeclarationLanguageFactories().add(viewDeclarationLanguageFactory);
                break;
            case __VISIT_CONTEXT_FACTORY_NID:
                ReadOnlyVisitContextFactoryImpl visitContextFactory =
                    new ReadOnlyVisitContextFactoryImpl(_readOnlyFacesConfigImpl,
                                                        element.getValue());
                factory.getVisitContextFactories().add(visitContextFactory);
                break;
            case __FACELET_CACHE_FACTORY_NID:
                ReadOnlyFaceletCacheFactoryImpl faceletCacheFactory =
                    new ReadOnlyFaceletCacheFactoryImpl(_readOnlyFacesConfigImpl,
                                                        element.getValue());
                factory.getFaceletCacheFactories().add(faceletCacheFactory);
                break;
            }
        }
        // The factory is added even when it holds no recognised children.
        _readOnlyFacesConfigImpl.getFactories().add(factory);
    }
    /**
     * Reads the tool info right after the behavior element, then the id, class, attributes,
     * properties and extensions in any order. A behavior missing its id or its class is dropped
     * without being added to the model, unlike the other sections, which are added whatever they
     * hold.
     */
    private void handleBehavior() {
        String behaviorId = null;
        String behaviorClass = null;
        List attributes = null;
        List properties = null;
        List behaviorExtensions = null;

        ReadOnlyBehaviorImpl behavior =
            new ReadOnlyBehaviorImpl(_readOnlyFacesConfigImpl);

        // Index 0 holds the behavior element, so tool info is looked for from index 1; the
        // returned index is the first entry that is not a description, display-name or icon.
        int i = handleToolInfo(1, stack, behavior);
        for (; i < stack.size(); i++) {
            FacesConfigElement element = stack.get(i);
            int localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __BEHAVIOR_ID_NID:
                behaviorId = element.getValue();
                break;
            case __BEHAVIOR_CLASS_NID:
                behaviorClass = element.getValue();
                break;
            case __ATTR_NID:
                if (attributes == null) {
                    attributes = new LinkedList();
                }
                // handleAttribute returns the index just past the attribute's entries; the
                // decrement keeps the for loop from skipping the entry found there.
                i = handleAttribute(i, attributes);
                i--;
                break;
            case __PROPERTY_NID:
                if (properties == null) {
                    properties = new LinkedList();
                }
                // Same index rule as for attributes; the property added to the list may be an
                // instance already shared with an earlier declaration.
                i = handleProperty(behaviorId, i, properties);
                i--;
                break;
            case __BEHAVIOR_EXT_NID:
                if (behaviorExtensions == null) {
                    behaviorExtensions = new LinkedList();
                }
                ReadOnlyBehaviorExtensionImpl ext =
                    new ReadOnlyBehaviorExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                behaviorExtensions.add(ext);
                break;
            }
        }

        // The values are checked only after the whole section has been read, so their order within
        // the section does not matter.
        if (behaviorId == null || behaviorClass == null) {
            return;
        }

        behavior.init(behaviorId, behaviorClass);
        if (attributes != null) {
            behavior.impl_setAttributes(attributes);
        }
        if (properties != null) {
            behavior.impl_setProperties(properties);
        }
        if (behaviorExtensions != null) {
            behavior.getBehaviorExtensions().addAll(behaviorExtensions);
        }

        _readOnlyFacesConfigImpl.getBehaviors().add(behavior);
    }


    /*
    <!ELEMENT component (
    icon?,
    display-name?,
    description?,
    component-type,
    component-class,
    facet?,
    attribute?,
    property?,
    component-extension?
    )>*/

    private void handleComponent() {

        // Builds a component from its section. Tool info is read once from index 1; after that
        // each facet, attribute and property helper consumes its own block and returns the next
        // index, which the decrement hands back to the for loop. The component is added to the
        // model even when its type or class is missing.
        String componentType = null;
        String componentClass = null;
        ReadOnlyFacetImpl readOnlyFacetImpl = null;
        List facets = null;
        List attributes = null;
        List properties = null;
        List compExtensions = null;

        ReadOnlyComponentImpl component =
            new ReadOnlyComponentImpl(_readOnlyFacesConfigImpl);

        for (int i = handleToolInfo(1, stack, component);
             i < stack.size(); i++) {
            FacesConfigElement element = stack.get(i);
            int localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __COMPONENT_TYPE_NID:
                componentType = element.getValue();
                break;
            case __COMPONENT_CLASS_NID:
                componentClass = element.getValue();
                break;
            case __FACET_NID:
                if (facets == null) {
                    facets = new LinkedList();
                }
                // handleFacet returns the index after the facet's name and extension entries.
                i = handleFacet(i, facets);
                i--;
                break;
            case __ATTR_NID:
                if (attributes == null) {
                    attributes = new LinkedList();
                }
                i = handleAttribute(i, attributes);
                i--;
                break;
            case __PROPERTY_NID:
                if (properties == null) {
                    properties = new LinkedList();
                }
                i = handleProperty(componentType, i, properties);
                i--;
                break;
            case __COMPONENT_EXT_NID:
                if (compExtensions == null) {
                    compExtensions = new LinkedList();
                }
                ReadOnlyComponentExtensionImpl ext =
                    new ReadOnlyComponentExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                compExtensions.add(ext);
                break;
            }
        }

        component.init(componentType, componentClass, readOnlyFacetImpl);
        if (facets != null) {
            component.impl_setFacets(facets);
        }
        if (attributes != null) {
            component.impl_setAttributes(attributes);
        }
        if (properties != null) {
            component.impl_setProperties(properties);
        }
        if (compExtensions != null) {
            component.getComponentExtensions().addAll(compExtensions);
        }
        // Added whatever fields were found, so a component without component-type still appears,
        // with a null type.
        _readOnlyFacesConfigImpl.getComponents().add(component);
    }


    /*
    <!ELEMENT converter (
    icon?,
    display-name?,
    description?,
    converter-id,
    converter-for-class?,
    converter-class,
    attribute?,
    property?,
    converter-extension?
    )>*/

    private void handleConverter() {

        // Builds a converter with the same walk as handleComponent: tool info from index 1, then
        // the id, for-class and class values, with attribute and property blocks consumed by their
        // helpers.
        String converterId = null;
        String converterForClass = null;
        String converterClass = null;
        List attributes = null;
        List properties = null;
        List converterExtensions = null;


        ReadOnlyConverterImpl converter =
            new ReadOnlyConverterImpl(_readOnlyFacesConfigImpl);

        for (int i = handleToolInfo(1, stack, converter);
             i < stack.size(); i++) {
            FacesConfigElement element = stack.get(i);
            int localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __CONVERTER_ID_NID:
                converterId = element.getValue();
                break;
            case __CONVERTER_FOR_CLASS_NID:
                converterForClass = element.getValue();
                break;
            case __CONVERTER_CLASS_NID:
                converterClass = element.getValue();
                break;
            case __ATTR_NID:
                if (attributes == null) {
                    attributes = new LinkedList();
                }
                i = handleAttribute(i, attributes);
                i--;
                break;
            case __PROPERTY_NID:
                if (properties == null) {
                    properties = new LinkedList();
                }
                i = handleProperty(converterId, i, properties);
                i--;
                break;
            case __CONVERTER_EXT_NID:
                if (converterExtensions == null) {
                    converterExtensions = new LinkedList();
                }
                ReadOnlyConverterExtensionImpl ext =
                    new ReadOnlyConverterExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                converterExtensions.add(ext);
                break;
            }
        }
        // A converter given only converter-for-class still produces a converter, whose id is null.
        converter.init(converterId, converterForClass, converterClass);
        if (attributes != null) {
            converter.impl_setAttributes(attributes);
        }
        if (properties != null) {
            converter.impl_setProperties(properties);
        }
        if (converterExtensions != null) {
            converter.getConverterExtensions().addAll(converterExtensions);
        }
        _readOnlyFacesConfigImpl.getConverters().add(converter);
    }

    /*
    <!ELEMENT managed-bean (
    icon?,
    display-name?,
    description?,
    managed-bean-name,
    managed-bean-class,
    managed-bean-scope,
    managed-property?,
    map-entries?,
    list-entries?,
    managed-bean-extension?
    )>*/

    private void handleManagedBean() {
        // Builds a managed bean: the eager attribute from the managed-bean element, tool info from
        // index 1, then name, class, scope, managed properties, a map-entries or list-entries
        // block and extensions. A later map-entries or list-entries block replaces an earlier one.
        boolean eager = false;
        String managedBeanName = null;
        String managedBeanClass = null;
        String managedBeanScope = null;
        List managedProperties = null;
        ReadOnlyMapEntriesImpl mapEntries = null;
        ReadOnlyListEntriesImpl listEntries = null;
        List managedBeanExtensions = null;

        ReadOnlyManagedBeanImpl managedBean =
            new ReadOnlyManagedBeanImpl(_readOnlyFacesConfigImpl);

        FacesConfigElement element = stack.get(0);
        int localNameNID = element.getLocalNameNID();

        // Only the exact, case-sensitive value "true" turns eager on; "TRUE" or a missing
        // attribute leave it false.
        if (localNameNID == _MANAGED_BEAN_NID) {
            String eagerValue = element.getAttsValue("eager");
            if (eagerValue != null && eagerValue.equals("true")
            )
                eager = true;
        }

        for (int i =
             handleToolInfo(1, stack, managedBean);
             i < stack.size(); i++) {
            element = stack.get(i);
            localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __MANAGED_BEAN_NAME_NID:
                managedBeanName = element.getValue();
                break;
            case __MANAGED_BEAN_CLASS_NID:
                managedBeanClass = element.getValue();
                break;
            case __MANAGED_BEAN_SCOPE_NID:
                managedBeanScope = element.getValue();
                break;
            case __MANAGED_PROPERTY_NID:
                if (managedProperties == null) {
                    managedProperties = new LinkedList();
                }
                i = handleManagedProperty(i, managedProperties);
                i--;
                break;
            case __MAP_ENTRIES_NID:
                // Reads the optional key-class and value-class that open the block. The increment
                // at the end of each pass also steps past the entry that stopped the loop, so for
                // [map-entries, key-class, map-entry, key, value] the loop ends at key; the
                // map-entry entry carries no data, and handleMapEntries then reads key and value.
                i++;
                String keyClass = null;
                String valueClass = null;
                boolean loop = true;
                while (i < stack.size() && loop) {
                    element = stack.get(i);
                    localNameNID = element.getLocalNameNID();
                    switch (localNameNID) {
                    case __KEY_CLASS_NID:
                        keyClass = element.getValue();
                        break;
                    case __VALUE_CLASS_NID:
                        valueClass = element.getValue();
                        break;
                    default:
                        loop = false;
                    }
                    i++;
                }
                mapEntries =
                        new ReadOnlyMapEntriesImpl(_readOnlyFacesConfigImpl,
                                                   keyClass, valueClass);
                i = handleMapEntries(i, mapEntries);
                // Back one so the for loop resumes at the entry that ended the map.
                i--;
                break;
            case __LIST_ENTRIES_NID:
                // An optional value-class directly after list-entries is read first;
                // handleListEntries then takes the value and null-value entries.
                i++;
                valueClass = null;
                if (i < stack.size()) {
                    element = stack.get(i);
                    localNameNID = element.getLocalNameNID();
                    if (localNameNID == __VALUE_CLASS_NID) {
                        valueClass = element.getValue();
                        i++;
                    }
                }
                listEntries =
                        new ReadOnlyListEntriesImpl(_readOnlyFacesConfigImpl,
                                                    valueClass);
                i = handleListEntries(i, listEntries);
                i--;
                break;
            case __MANAGED_BEAN_EXT_NID:
                if (managedBeanExtensions == null) {
                    managedBeanExtensions = new LinkedList();
                }
                ReadOnlyManagedBeanExtensionImpl ext =
                    new ReadOnlyManagedBeanExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                managedBeanExtensions.add(ext);
                break;
            }
        }
        // mapEntries and listEntries are null when the bean declared neither block.
        managedBean.init(eager, managedBeanName, managedBeanClass,
                         managedBeanScope, mapEntries, listEntries);
        if (managedProperties != null) {
            managedBean.getManagedProperties().addAll(managedProperties);
        }
        if (managedBeanExtensions != null) {
            managedBean.getManagedBeanExtensions().addAll(managedBeanExtensions);
        }
        _readOnlyFacesConfigImpl.getManagedBeans().add(managedBean);

    }

    /**
     * Reads one managed property starting at its marker at i and returns the index of the first
     * entry that belongs to something else, such as the next managed-property. The while loop
     * moves i itself in every case, so unlike the section loops it needs no decrement after a
     * helper.
     */
    private int handleManagedProperty(int i, List list) {
        String propertyName = null;
        String propertyClass = null;
        String value = null;
        boolean nullValue = false;
        ReadOnlyMapEntriesImpl mapEntries = null;
        ReadOnlyListEntriesImpl listEntries = null;
        int localNameNID;
        boolean iterate = true;

        ReadOnlyManagedPropertyImpl managedProperty =
            new ReadOnlyManagedPropertyImpl(_readOnlyFacesConfigImpl);

        // Steps past the managed-property marker before looking for tool info.
        i++;

        i = handleToolInfo(i, stack, managedProperty);

        while (i < stack.size() && iterate) {
            FacesConfigElement element = stack.get(i);
            localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __PROPERTY_NAME_NID:
                propertyName = element.getValue();
                i++;
                break;
            case __PROPERTY_CLASS_NID:
                propertyClass = element.getValue();
                i++;
                break;
            case __VALUE_NID:
                value = element.getValue();
                i++;
                break;
            case __NULL_VALUE_NID:
                nullValue = true;
                i++;
                break;
            case __MAP_ENTRIES_NID:
                // Same class header scan as in handleManagedBean; handleMapEntries leaves i on the
                // first non-map entry, where this loop continues.
                i++;
                String keyClass = null;
                String valueClass = null;
                boolean loop = true;
                while (i < stack.size() && loop) {
                    element = stack.get(i);
                    localNameNID = element.getLocalNameNID();
                    switch (localNameNID) {
                    case __KEY_CLASS_NID:
                        keyClass = element.getValue();
                        break;
                    case __VALUE_CLASS_NID:
                        valueClass = element.getValue();
                        break;
                    default:
                        loop = false;
                    }
                    i++;
                }
                mapEntries =
                        new ReadOnlyMapEntriesImpl(_readOnlyFacesConfigImpl,
                                                   keyClass, valueClass);
                i = handleMapEntries(i, mapEntries);

                break;
            case __LIST_ENTRIES_NID:
                i++;
                valueClass = null;
                if (i < stack.size()) {
                    element = stack.get(i);
                    localNameNID = element.getLocalNameNID();
                    if (localNameNID == __VALUE_CLASS_NID) {
                        valueClass = element.getValue();
                        i++;
                    }
                }
                listEntries =
                        new ReadOnlyListEntriesImpl(_readOnlyFacesConfigImpl,
                                                    valueClass);
                i = handleListEntries(i, listEntries);
                break;
            default:
                iterate = false;
            }
        }
        managedProperty.init(propertyName, propertyClass, value, mapEntries,
                             listEntries);
        list.add(managedProperty);
        return i;
    }

    /**
     * Pairs each value or null-value with the key read before it and returns the index of the
     * first entry that is none of map-entry, key, value or null-value. For key a, value 1, key b,
     * null-value it adds (a, 1) and then (b, null).
     */
    private int handleMapEntries(int i, ReadOnlyMapEntriesImpl mapEntries) {
        String key = null;
        String value = null;
        int localNameNID;
        boolean iterate = true;
        while (i < stack.size() && iterate) {
            FacesConfigElement element = stack.get(i);
            localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __MAP_ENTRY_NID:
                i++;
                break;
            case __KEY_NID:
                key = element.getValue();
                i++;
                break;
            case __VALUE_NID:
                value = element.getValue();
                ReadOnlyMapEntryImpl entry =
                    new ReadOnlyMapEntryImpl(_readOnlyFacesConfigImpl, key, value);
                mapEntries.getMapEntries().add(entry);
                // Clearing the key after each entry means a value with no key of its own gets null
                // as its key.
                key = null;
                value = null;
                i++;
                break;
            case __NULL_VALUE_NID:
                value = null;
                entry =
                        new ReadOnlyMapEntryImpl(_readOnlyFacesConfigImpl,
                                                 key, value);
                mapEntries.getMapEntries().add(entry);
                key = null;
                i++;
                break;
            default:
                iterate = false;
            }
        }
        return i;
    }

    /**
     * Appends each value's text, and null for each null-value, in document order, and returns the
     * index of the first other entry. For value x, null-value, value y the list becomes x, null,
     * y.
     */
    private int handleListEntries(int i,
                                  ReadOnlyListEntriesImpl listEntries) {
        String value;
        int localNameNID;
        boolean iterate = true;
        while (i < stack.size() && iterate) {
            FacesConfigElement element = stack.get(i);
            localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __VALUE_NID:
                value = element.getValue();
                listEntries.getValues().add(value);
                i++;
                break;
            case __NULL_VALUE_NID:
                listEntries.getValues().add(null);
                i++;
                break;
            default:
                iterate = false;
            }
        }
        return i;
    }

    /*
    <!ELEMENT navigation-rule (
    icon?,
    display-name?,
    description?,
    from-view-id?,
    navigation-case*,
    navigation-rule-extension?
    )>*/

    private void handleNavigationRule() {
        // Builds one navigation rule: tool info from index 1, the from-view-id, each
        // navigation-case in order through handleNavigationCase, and extensions.
        String fromViewId = null;
        List navigationCases = null;
        List navigationRuleExtensions = null;

        ReadOnlyNavigationRuleImpl navigationRule =
            new ReadOnlyNavigationRuleImpl(_readOnlyFacesConfigImpl);

        for (int i = handleToolInfo(1, stack, navigationRule);
             i < stack.size(); i++) {
            FacesConfigElement element = stack.get(i);
            int localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __FROM_VIEW_ID_NID:
                fromViewId = element.getValue();
                break;
            case __NAVIGATION_CASE_NID:
                if (navigationCases == null) {
                    navigationCases = new LinkedList();
                }
                // handleNavigationCase returns the index of the first entry outside the case,
                // usually the next navigation-case.
                i = handleNavigationCase(i, navigationCases);
                i--;
                break;
            case __NAVIGATION_RULE_EXT_NID:
                if (navigationRuleExtensions == null) {
                    navigationRuleExtensions = new LinkedList();
                }
                ReadOnlyNavigationRuleExtensionImpl ext =
                    new ReadOnlyNavigationRuleExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                navigationRuleExtensions.add(ext);
                break;

            default:
            }
        }
        navigationRule.init(fromViewId);
        if (navigationCases != null) {
            navigationRule.getNavigationCases().addAll(navigationCases);
        }
        if (navigationRuleExtensions != null) {
            navigationRule.getNavigationRuleExtensions().addAll(navigationRuleExtensions);
        }
        _readOnlyFacesConfigImpl.getNavigationRules().add(navigationRule);
    }


    /**
     * Reads one case starting at its marker and stops at the first entry that is not one of its
     * fields; a repeated field replaces the earlier value.
     */
    private int handleNavigationCase(int i, List list) {
        String fromAction = null;
        String fromOutcome = null;
        String ifExpression = null;
        String toViewId = null;
        boolean redirect = false;
        boolean iterate = true;
        
        ReadOnlyNavigationCaseImpl navigationCase =
            new ReadOnlyNavigationCaseImpl(_readOnlyFacesConfigImpl);

        i++;
        i = handleToolInfo(i, stack, navigationCase);

        while (i < stack.size() && iterate) {
            FacesConfigElement element = stack.get(i);
            int localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case ___FROM_ACTION_NID:
                fromAction = element.getValue();
                i++;
                break;
            case ___FROM_OUTCOME_NID:
                fromOutcome = element.getValue();
                i++;
                break;
            case ___TO_VIEW_ID_NID:
                toViewId = element.getValue();
                i++;
                break;
            // Only the presence of a redirect entry counts; its text is not read.
            case ___REDIRECT_NID:
                redirect = true;
                i++;
                break;
            case ___IF_NID:
                ifExpression = element.getValue();
                i++;
                break;
            default:
                iterate = false;
            }
        }
        navigationCase.init(fromAction, fromOutcome, ifExpression, toViewId, redirect);
        list.add(navigationCase);
        return i;
    }

    /*
    <!ELEMENT referenced-bean (
    icon?,
    display-name?,
    description?,
    referenced-bean-name,
    referenced-bean-class
    )>
    */

    private void handleRefBean() {
        // Builds a referenced bean from its name and class after the tool info; other entries are
        // ignored, and a later name or class replaces an earlier one.
        String referencedBeanName = null;
        String referencedBeanClass = null;

        ReadOnlyReferencedBeanImpl referencedBean =
            new ReadOnlyReferencedBeanImpl(_readOnlyFacesConfigImpl);

        for (int i = handleToolInfo(1, stack, referencedBean);
             i < stack.size(); i++) {
            FacesConfigElement element = stack.get(i);
            int localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __REF_BEAN_NAME_NID:
                referencedBeanName = element.getValue();
                break;
            case __REF_BEAN_CLASS_NID:
                referencedBeanClass = element.getValue();
                break;
            default:
            }
        }
        referencedBean.init(referencedBeanName, referencedBeanClass);
        _readOnlyFacesConfigImpl.getReferencedBeans().add(referencedBean);
    }

    /*
    <!ELEMENT render-kit (
    icon?,
    display-name?,
    description?,
    render-kit-id?,
    render-kit-class?,
    renderer*,
    render-kit-extension?
    )>*/

    private void handleRenderKit() {
        // Builds a render kit from its id and class values, each renderer through handleRenderer
        // and its extensions, all read after the tool info at index 1.
        String renderKitId = null;
        String renderKitClass = null;
        List renderers = null;
        List renderKitExtensions = null;

        ReadOnlyRenderKitImpl renderKit =
            new ReadOnlyRenderKitImpl(_readOnlyFacesConfigImpl);

        for (int i = handleToolInfo(1, stack, renderKit);
             i < stack.size(); i++) {
            FacesConfigElement element = stack.get(i);
            int localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __RENDER_KIT_ID_NID:
                renderKitId = element.getValue();
                break;
            case __RENDER_KIT_CLASS_NID:
                renderKitClass = element.getValue();
                break;
            case __RENDER_KIT_RENDER_NID:
                if (renderers == null) {
                    renderers = new LinkedList();
                }
                // handleRenderer stops at the first entry that is not part of the renderer, such
                // as the next renderer or a render-kit-extension.
                i = handleRenderer(i, renderers);
                i--;
                break;
            case __RENDER_KIT_EXT_NID:
                if (renderKitExtensions == null) {
                    renderKitExtensions = new LinkedList();
                }
                ReadOnlyRenderKitExtensionImpl ext =
                    new ReadOnlyRenderKitExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                renderKitExtensions.add(ext);
                break;
            default:
            }
        }
        renderKit.init(renderKitId, renderKitClass);
        if (renderers != null) {
            renderKit.getRenderers().addAll(renderers);
        }
        if (renderKitExtensions != null) {
            renderKit.getRenderKitExtensions().addAll(renderKitExtensions);
        }
        _readOnlyFacesConfigImpl.getRenderKits().add(renderKit);

    }

    /*
    <!ELEMENT renderer (
    icon?,
    display-name?,
    description?,
    component-family,
    renderer-type,
    renderer-class,
    facet?,
    attribute?,
    renderer-extension?
    )>*/

    private int handleRenderer(int i, List list) {
        // Reads one renderer from its marker: tool info, family, type, class, facets, attributes
        // and extensions. Helper calls return the next index directly, which the while loop uses
        // as is.
        String componentFamily = null;
        String rendererType = null;
        String rendererClass = null;
        List facets = null;
        List attributes = null;
        List rendererExtensionList = null;
        int localNameNID;
        boolean iterate = true;

        ReadOnlyRendererImpl renderer =
            new ReadOnlyRendererImpl(_readOnlyFacesConfigImpl);

        i++;

        i = handleToolInfo(i, stack, renderer);

        while (i < stack.size() && iterate) {
            FacesConfigElement element = stack.get(i);
            localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case ___COMPONENT_FAMILY_NID:
                componentFamily = element.getValue();
                i++;
                break;
            case ___RENDERER_TYPE_NID:
                rendererType = element.getValue();
                i++;
                break;
            case ___RENDERER_CLASS_NID:
                rendererClass = element.getValue();
                i++;
                break;
            case __FACET_NID:
                if (facets == null) {
                    facets = new LinkedList();
                }
                i = handleFacet(i, facets);
                break;
            case __ATTR_NID:
                if (attributes == null) {
                    attributes = new LinkedList();
                }
                i = handleAttribute(i, attributes);
                break;
            case ___RENDERER_EXT_NID:
                if (rendererExtensionList == null) {
                    rendererExtensionList = new LinkedList();
                }
                ReadOnlyRendererExtensionImpl ext =
                    new ReadOnlyRendererExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                rendererExtensionList.add(ext);
                i++;
                break;
            default:
                iterate = false;
            }
        }
        renderer.init(componentFamily, rendererType, rendererClass);
        if (facets != null) {
            renderer.impl_setFacets(facets);
        }
        if (attributes != null) {
            renderer.impl_setAttributes(attributes);
        }
        if (rendererExtensionList != null) {
            renderer.getRendererExtensions().addAll(rendererExtensionList);
        }
        list.add(renderer);
        return i;
    }

    /*
    <!ELEMENT lifecycle (#PCDATA | phase-listener | lifecycle-extension)*>*/

    private void handleLifeCycle() {
        // Collects phase-listener class names as plain strings, plus lifecycle extensions, into
        // one lifecycle added to the model.
        List phaseListeners = new LinkedList();
        List lifeCycleExtensions = null;

        ReadOnlyLifeCycleImpl lifeCycle =
            new ReadOnlyLifeCycleImpl(_readOnlyFacesConfigImpl);

        // Starts at index 1, past the lifecycle element; any loose text inside lifecycle is
        // attached to that element's entry and ignored here.
        for (int i = 1; i < stack.size(); i++) {
            FacesConfigElement element = stack.get(i);
            int localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __PHASE_LISTENER_NID:
                if (phaseListeners == null) {
                    phaseListeners = new LinkedList();
                }
                phaseListeners.add(element.getValue());
                break;
            case __LIFE_CYCLE_EXT_NID:
                if (lifeCycleExtensions == null) {
                    lifeCycleExtensions = new LinkedList();
                }
                ReadOnlyLifeCycleExtensionImpl ext =
                    new ReadOnlyLifeCycleExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                lifeCycleExtensions.add(ext);
                break;
            default:
            }
        }
        if (phaseListeners != null) {
            lifeCycle.getPhaseListeners().addAll(phaseListeners);
        }
        if (lifeCycleExtensions != null) {
            lifeCycle.getLifeCycleExtensions().addAll(lifeCycleExtensions);
        }
        _readOnlyFacesConfigImpl.getLifeCycles().add(lifeCycle);

    }

    /*
    <!ELEMENT validator (
    icon?,
    display-name?,
    description?,
    validator-id,
    validator-class,
    attribute?,
    property?,
    validator-extension?
    )>*/

    private void handleValidator() {
        String validatorId = null;
        String validatorClass = null;
        List attributes = null;
        List properties = null;
        List validatorExtensions = null;

        ReadOnlyValidatorImpl validator =
            new ReadOnlyValidatorImpl(_readOnlyFacesConfigImpl);

        for (int i = handleToolInfo(1, stack, validator);
             i < stack.size(); i++) {
            FacesConfigElement element = stack.get(i);
            int localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __VALIDATOR_ID_NID:
                validatorId = element.getValue();
                break;
            case __VALIDATOR_CLASS_NID:
                validatorClass = element.getValue();
                break;
            case __ATTR_NID:
                if (attributes == null) {
                    attributes = new LinkedList();
                }
                i = handleAttribute(i, attributes);
                i--;
                break;
            case __PROPERTY_NID:
                if (properties == null) {
                    properties = new LinkedList();
                }
                i = handleProperty(validatorId, i, properties);
                i--;
                break;
            case __VALIDATOR_EXT_NID:
                if (validatorExtensions == null) {
                    validatorExtensions = new LinkedList();
                }
                ReadOnlyValidatorExtensionImpl ext =
                    new ReadOnlyValidatorExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                validatorExtensions.add(ext);
                break;
            default:
            }
        }
        validator.init(validatorId, validatorClass);
        if (attributes != null) {
            validator.impl_setAttributes(attributes);
        }
        if (properties != null) {
            validator.impl_setProperties(properties);
        }
        if (validatorExtensions != null) {
            validator.getValidatorExtensions().addAll(validatorExtensions);
        }
        _readOnlyFacesConfigImpl.getValidators().add(validator);
    }


    /**
     * faces-config-extension is itself a handled-by-nodes element, so its whole content sits in
     * the DOM node of the entry pushed when it opened, and that node is handed to the model.
     */
    private void handleFacesConfigExtension() {
        List facesConfigExtensions = null;
        for (int i = 0; i < stack.size(); i++) {
            FacesConfigElement element = stack.get(i);
            int localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case _FACES_CONFIG_EXTENSION_NID:
                if (facesConfigExtensions == null) {
                    facesConfigExtensions = new LinkedList();
                }
                ReadOnlyFacesConfigExtensionImpl ext =
                    new ReadOnlyFacesConfigExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                facesConfigExtensions.add(ext);
                break;
            }
        }
        if (facesConfigExtensions != null) {
            _readOnlyFacesConfigImpl.getFacesConfigExtensions().addAll(facesConfigExtensions);
        }
    }


    /**
     * Consumes the run of description, display-name and icon entries starting at i, adding them to
     * toolInfoImpl, and returns the index of the first other entry. An icon also takes the
     * small-icon and large-icon entries after it, and a path that is absent stays "" when
     * createIcon builds its key. For [component, description, icon, small-icon, component-type]
     * and i = 1 it returns 4.
     */
    private int handleToolInfo(int i,
                               ArrayList<FacesConfigElement> stack,
                               ToolInfo toolInfoImpl) {
        int localNameNID;
        boolean iterate = true;
        while (i < stack.size() && iterate) {
            FacesConfigElement element = stack.get(i);
            localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __DESCRIPTION_NID:
                // Equal descriptions met by this handler share one object through _factory;
                // display names are created anew each time.
                ReadOnlyDescriptionImpl descr = _factory.createDescription(element);
                toolInfoImpl.getDescriptions().add(descr);
                i++;
                break;
            case __DISPLAYNAME_NID:
                ReadOnlyDisplayNameImpl displayName =
                    new ReadOnlyDisplayNameImpl(_readOnlyFacesConfigImpl, element.getValue(),
                                          element.getAttsValue("xml:lang"));
                toolInfoImpl.getDisplayNames().add(displayName);
                i++;
                break;
            case __ICON_NID:
                String iconLanguage = element.getAttsValue("xml:lang");
                // Steps past the icon element; its xml:lang was read from it first, since the
                // small and large icon entries carry none.
                i++;
                String smallIcon = "";
                String largeIcon = "";
                boolean loop = true;
                while (i < stack.size() && loop) {
                    element = stack.get(i);
                    localNameNID = element.getLocalNameNID();
                    switch (localNameNID) {
                    case ___SMALL_ICON_NID:
                        smallIcon = element.getValue();
                        i++;
                        break;
                    case ___LARGE_ICON_NID:
                        largeIcon = element.getValue();
                        i++;
                        break;
                    default:
                        loop = false;
                    }
                }
                ReadOnlyIconImpl icon = _factory.createIcon(smallIcon, largeIcon, iconLanguage);
                toolInfoImpl.getIcons().add(icon);
                break;
            default:
                iterate = false;
            }
        }
        return i;
    }

    /*
    <!ELEMENT property (
    icon?,
    display-name?,
    description?,
    property-name,
    property-class,
    default-value?,
    suggested-value?,
    property-extension?
    )>*/

    private int handleProperty(String parentName, int i, List propertyList) {
        // Reads one property from its marker at i and returns the index after it. Its tool info
        // goes into the reused storage rather than a new object, because createProperty either
        // returns an equal property already stored or hands that tool info to the new one.
        String propertyName = null;
        String propertyClass = null;
        String defaultValue = null;
        String suggestedValue = null;
        List propertyExtensionList = null;
        int localNameNID;
        boolean iterate = true;

        // Fresh, cleared storage for this property's tool info; anything read into it for an
        // earlier property is gone.
        ReadOnlyToolInfoImpl toolInfoImpl = getToolInfoStorage();

        i++;

        i = handleToolInfo(i, stack, toolInfoImpl);

        while (i < stack.size() && iterate) {
            FacesConfigElement element = stack.get(i);
            localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __PROPERTY_NAME_NID:
                propertyName = element.getValue();
                i++;
                break;
            case __PROPERTY_CLASS_NID:
                propertyClass = element.getValue();
                i++;
                break;
            case __PROPERTY_DEFAULT_NID:
                defaultValue = element.getValue();
                i++;
                break;
            case __PROPERTY_SUGGESTED_NID:
                suggestedValue = element.getValue();
                i++;
                break;
            case __PROPERTY_EXT_NID:
                if (propertyExtensionList == null) {
                    propertyExtensionList = new LinkedList();
                }
                ReadOnlyPropertyExtensionImpl ext =
                    new ReadOnlyPropertyExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                propertyExtensionList.add(ext);
                i++;
                break;

            default:
                iterate = false;
            }
        }
        // The returned object can be the same instance already held by a component, converter,
        // validator or behavior parsed earlier by this handler.
        ReadOnlyPropertyImpl property =
            _factory.createProperty(propertyName, propertyClass, defaultValue,
                                       suggestedValue, toolInfoImpl,
                                       propertyExtensionList);
        propertyList.add(property);
        return i;
    }

    /*
    <!ELEMENT attribute (
    icon?,
    display-name?,
    description?,
    attribute-name,
    attribute-class,
    default-value?,
    suggested-value?,
    attribute-extension?
    )>*/

    private int handleAttribute(int i, List attributeList) {
        // Reads one attribute from its marker at i, laid out like a property, and returns the
        // index after it. Unlike properties, each attribute is a new object even when an identical
        // one was read before; the default-value and suggested-value ids are shared with
        // properties, so both helpers recognise those elements.
        String attributeName = null;
        String attributeClass = null;
        String defaultValue = null;
        String suggestedValue = null;
        List attributeExtensionList = null;
        int localNameNID;
        boolean iterate = true;

        ReadOnlyAttributeImpl attribute =
            new ReadOnlyAttributeImpl(_readOnlyFacesConfigImpl);

        i++;

        i = handleToolInfo(i, stack, attribute);

        while (i < stack.size() && iterate) {
            FacesConfigElement element = stack.get(i);
            localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case __ATTR_NAME_NID:
                attributeName = element.getValue();
                i++;
                break;
            case __ATTR_CLASS_NID:
                attributeClass = element.getValue();
                i++;
                break;
            case __ATTR_DEFAULT_NID:
                defaultValue = element.getValue();
                i++;
                break;
            case __ATTR_SUGGESTED_NID:
                suggestedValue = element.getValue();
                i++;
                break;
            case __ATTR_EXT_NID:
                if (attributeExtensionList == null) {
                    attributeExtensionList = new LinkedList();
                }
                ReadOnlyAttributeExtensionImpl ext =
                    new ReadOnlyAttributeExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                attributeExtensionList.add(ext);
                i++;
                break;

            default:
                iterate = false;
            }
        }
        attribute.init(attributeName, attributeClass, defaultValue,
                       suggestedValue);
        if (attributeExtensionList != null) {
            attribute.getAttributeExtensions().addAll(attributeExtensionList);
        }
        attributeList.add(attribute);
        return i;
    }


    /**
     * Reads one facet from its marker: tool info, facet-name and facet-extension entries,
     * returning the index of the first other entry.
     */
    private int handleFacet(int i, List facetsList) {
        String facetName = null;
        List facetExtensionList = null;
        boolean iterate = true;

        // Created with a null name; init below sets the name read from facet-name, which is still
        // null if the facet has none.
        ReadOnlyFacetImpl facet = new ReadOnlyFacetImpl(_readOnlyFacesConfigImpl,facetName);

        i++;

        i = handleToolInfo(i, stack, facet);

        while (i < stack.size() && iterate) {
            FacesConfigElement element = stack.get(i);
            int localNameNID = element.getLocalNameNID();
            switch (localNameNID) {
            case ___FACET_NAME_NID:
                facetName = element.getValue();
                i++;
                break;
            case ___FACET_EXT_NID:
                if (facetExtensionList == null) {
                    facetExtensionList = new LinkedList();
                }
                ReadOnlyFacetExtensionImpl ext =
                    new ReadOnlyFacetExtensionImpl(_readOnlyFacesConfigImpl, element.getNode());
                facetExtensionList.add(ext);
                i++;
                break;

            default:
                iterate = false;
            }
        }

        facet.init(facetName);
        if (facetExtensionList != null) {
            facet.getFacetExtensions().addAll(facetExtensionList);
        }
        facetsList.add(facet);
        return i;
    }
    
    /**
     * Copies each SAX attribute onto the DOM element with its namespace URI and qualified name.
     * setAttributeNS throws DOMException for a combination the DOM rejects, such as a prefixed
     * name with a null namespace URI; such an attribute is left out and the rest are still copied.
     */
    private void _addDomAttributes(Element el, Attributes attrs) {
        String namespace;
        String qualifiedName;
        String value;


        if (attrs != null) {
            for (int i = 0; i < attrs.getLength(); i++) {

                namespace = attrs.getURI(i);
                qualifiedName = attrs.getQName(i);
                value = attrs.getValue(i);

                try {
                    el.setAttributeNS(namespace, qualifiedName, value);
                } catch (DOMException ignored) {
                    // attributes that cannot be set are skipped
                }
            }
        }
    }
    
    /**
     * Returns the handler's single tool info object, created on first use and cleared through
     * impl_clearData on each later call.
     */
    private ReadOnlyToolInfoImpl getToolInfoStorage() {
        if (toolInfoStorage == null) {
            toolInfoStorage = new ReadOnlyToolInfoImpl(_readOnlyFacesConfigImpl);
        } else {
            toolInfoStorage.impl_clearData();
        }
        return toolInfoStorage;
    }
    
    /**
     * Fills the static name-to-id map and the set of extension ids once per class load; the method
     * is synchronized so two handlers built at the same time cannot fill the tables together or
     * both see the flag unset.
     */
    private static synchronized void loadOptimizationHash() {

        if (!optimizationHashLoaded) {

            namesHashMap.put(_FACES_CONFIG, _FACES_CONFIG_NID);
            namesHashMap.put(_VERSION, __VERSION_NID);
            namesHashMap.put(_METADATA_COMPLETE, __METADATA_COMPLETE_NID);
            namesHashMap.put(_APPLICATION, _APPLICATION_NID);
            namesHashMap.put(_FACTORY, _FACTORY_NID);
            namesHashMap.put(_COMPONENT, _COMPONENT_NID);
            namesHashMap.put(_CONVERTER, _CONVERTER_NID);
            namesHashMap.put(_MANAGED_BEAN, _MANAGED_BEAN_NID);
            namesHashMap.put(_NAVIGATION_RULE, _NAVIGATION_RULE_NID);
            namesHashMap.put(_REF_BEAN, _REF_BEAN_NID);
            namesHashMap.put(_RENDER_KIT, _RENDER_KIT_NID);
            namesHashMap.put(_LIFE_CYCLE, _LIFE_CYCLE_NID);
            namesHashMap.put(_VALIDATOR, _VALIDATOR_NID);
            namesHashMap.put(_FACES_CONFIG_EXTENSION, _FACES_CONFIG_EXTENSION_NID);
            namesHashMap.put(__ACTION_LISTENER, __ACTION_LISTENER_NID);
            namesHashMap.put(__DEFAULT_RENDER_KIT_ID, __DEFAULT_RENDER_KIT_ID_NID);
            namesHashMap.put(__MESSAGE_BUNDLE, __MESSAGE_BUNDLE_NID);
            namesHashMap.put(__NAVIGATION_HANDLER, __NAVIGATION_HANDLER_NID);
            namesHashMap.put(__VIEW_HANDLER, __VIEW_HANDLER_NID);
            namesHashMap.put(__STATE_MANAGER, __STATE_MANAGER_NID);
            namesHashMap.put(__EL_RESOLVER, __EL_RESOLVER_NID);
            namesHashMap.put(__PROPERTY_RESOLVER, __PROPERTY_RESOLVER_NID);
            namesHashMap.put(__VARIABLE_RESOLVER, __VARIABLE_RESOLVER_NID);
            namesHashMap.put(__LOCALE_CONFIG, __LOCALE_CONFIG_NID);
            namesHashMap.put(__RESOURCE_BUNDLE, __RESOURCE_BUNDLE_NID);
            namesHashMap.put(__APPLICATION_EXT, __APPLICATION_EXT_NID);
            namesHashMap.put(___SUPPORTED_LOCALE, ___SUPPORTED_LOCALE_NID);
            namesHashMap.put(___DEFAULT_LOCALE, ___DEFAULT_LOCALE_NID);
            namesHashMap.put(___VARNAME, ___VARNAME_NID);
            namesHashMap.put(___BASECLASS, ___BASECLASS_NID);
            namesHashMap.put(__APP_FACTORY, __APP_FACTORY_NID);
            namesHashMap.put(__FACES_CONTEXT_FACTORY, __FACES_CONTEXT_FACTORY_NID);
            namesHashMap.put(__LIFE_CYCLE_FACTORY, __LIFE_CYCLE_FACTORY_NID);
            namesHashMap.put(__RENDER_KIT_FACTORY, __RENDER_KIT_FACTORY_NID);
            namesHashMap.put(__FACTORY_EXT, __FACTORY_EXT_NID);
            namesHashMap.put(__COMPONENT_TYPE, __COMPONENT_TYPE_NID);
            namesHashMap.put(__COMPONENT_CLASS, __COMPONENT_CLASS_NID);
            namesHashMap.put(__FACET, __FACET_NID);
            namesHashMap.put(__COMPONENT_EXT, __COMPONENT_EXT_NID);
            namesHashMap.put(__CONVERTER_ID, __CONVERTER_ID_NID);
            namesHashMap.put(__CONVERTER_FOR_CLASS, __CONVERTER_FOR_CLASS_NID);
            namesHashMap.put(__CONVERTER_CLASS, __CONVERTER_CLASS_NID);
            namesHashMap.put(__CONVERTER_EXT, __CONVERTER_EXT_NID);
            namesHashMap.put(__MANAGED_BEAN_NAME, __MANAGED_BEAN_NAME_NID);
            namesHashMap.put(__MANAGED_BEAN_EAGER, __MANAGED_BEAN_EAGER_NID);
            namesHashMap.put(__MANAGED_BEAN_CLASS, __MANAGED_BEAN_CLASS_NID);
            namesHashMap.put(__MANAGED_BEAN_SCOPE, __MANAGED_BEAN_SCOPE_NID);
            namesHashMap.put(__MANAGED_PROPERTY, __MANAGED_PROPERTY_NID);
            namesHashMap.put(__MAP_ENTRIES, __MAP_ENTRIES_NID);
            namesHashMap.put(__LIST_ENTRIES, __LIST_ENTRIES_NID);
            namesHashMap.put(__MAP_ENTRY, __MAP_ENTRY_NID);
            namesHashMap.put(__KEY_CLASS, __KEY_CLASS_NID);
            namesHashMap.put(__VALUE_CLASS, __VALUE_CLASS_NID);
            namesHashMap.put(__KEY, __KEY_NID);
            namesHashMap.put(__VALUE, __VALUE_NID);
            namesHashMap.put(__NULL_VALUE, __NULL_VALUE_NID);
            namesHashMap.put(__MANAGED_BEAN_EXT, __MANAGED_BEAN_EXT_NID);
            namesHashMap.put(__FROM_VIEW_ID, __FROM_VIEW_ID_NID);
            namesHashMap.put(__NAVIGATION_CASE, __NAVIGATION_CASE_NID);
            namesHashMap.put(__NAVIGATION_RULE_EXT, __NAVIGATION_RULE_EXT_NID);
            namesHashMap.put(___FROM_ACTION, ___FROM_ACTION_NID);
            namesHashMap.put(___FROM_OUTCOME, ___FROM_OUTCOME_NID);
            namesHashMap.put(___IF, ___IF_NID);
            namesHashMap.put(___TO_VIEW_ID, ___TO_VIEW_ID_NID);
            namesHashMap.put(___REDIRECT, ___REDIRECT_NID);
            namesHashMap.put(__REF_BEAN_NAME, __REF_BEAN_NAME_NID);
            namesHashMap.put(__REF_BEAN_CLASS, __REF_BEAN_CLASS_NID);
            namesHashMap.put(__RENDER_KIT_ID, __RENDER_KIT_ID_NID);
            namesHashMap.put(__RENDER_KIT_CLASS, __RENDER_KIT_CLASS_NID);
            namesHashMap.put(__RENDER_KIT_RENDER, __RENDER_KIT_RENDER_NID);
            namesHashMap.put(__RENDER_KIT_EXT, __RENDER_KIT_EXT_NID);
            namesHashMap.put(___COMPONENT_FAMILY, ___COMPONENT_FAMILY_NID);
            namesHashMap.put(___RENDERER_TYPE, ___RENDERER_TYPE_NID);
            namesHashMap.put(___RENDERER_CLASS, ___RENDERER_CLASS_NID);
            namesHashMap.put(___RENDERER_EXT, ___RENDERER_EXT_NID);
            namesHashMap.put(__PHASE_LISTENER, __PHASE_LISTENER_NID);
            namesHashMap.put(__LIFE_CYCLE_EXT, __LIFE_CYCLE_EXT_NID);
            namesHashMap.put(__VALIDATOR_ID, __VALIDATOR_ID_NID);
            namesHashMap.put(__VALIDATOR_CLASS, __VALIDATOR_CLASS_NID);
            namesHashMap.put(__VALIDATOR_EXT, __VALIDATOR_EXT_NID);
            namesHashMap.put(__ATTR, __ATTR_NID);
            namesHashMap.put(__ATTR_NAME, __ATTR_NAME_NID);
            namesHashMap.put(__ATTR_CLASS, __ATTR_CLASS_NID);
            namesHashMap.put(__ATTR_DEFAULT, __ATTR_DEFAULT_NID);
            namesHashMap.put(__ATTR_SUGGESTED, __ATTR_SUGGESTED_NID);
            namesHashMap.put(__ATTR_EXT, __ATTR_EXT_NID);
            namesHashMap.put(__PROPERTY, __PROPERTY_NID);
            namesHashMap.put(__PROPERTY_NAME, __PROPERTY_NAME_NID);
            namesHashMap.put(__PROPERTY_CLASS, __PROPERTY_CLASS_NID);
            // default-value and suggested-value were already registered with the same ids for
            // attributes, so these two puts leave the map unchanged.
            namesHashMap.put(__PROPERTY_DEFAULT, __PROPERTY_DEFAULT_NID);
            namesHashMap.put(__PROPERTY_SUGGESTED, __PROPERTY_SUGGESTED_NID);
            namesHashMap.put(__PROPERTY_EXT, __PROPERTY_EXT_NID);
            namesHashMap.put(__DESCRIPTION, __DESCRIPTION_NID);
            namesHashMap.put(__DISPLAYNAME, __DISPLAYNAME_NID);
            namesHashMap.put(__ICON, __ICON_NID);
            namesHashMap.put(___SMALL_ICON, ___SMALL_ICON_NID);
            namesHashMap.put(___LARGE_ICON, ___LARGE_ICON_NID);
            namesHashMap.put(___FACET_NAME, ___FACET_NAME_NID);
            namesHashMap.put(___FACET_EXT, ___FACET_EXT_NID);
            namesHashMap.put(_NAME, _NAME_NID);
            namesHashMap.put(_ABSOLUTE_ORDERING, _ABSOLUTE_ORDERING_NID);
            namesHashMap.put(_ORDERING, _ORDERING_NID);
            namesHashMap.put(__OTHERS, __OTHERS_NID);
            namesHashMap.put(__AFTER, __AFTER_NID);
            namesHashMap.put(__BEFORE, __BEFORE_NID);
            namesHashMap.put(_BEHAVIOR, _BEHAVIOR_NID);
            namesHashMap.put(__BEHAVIOR_ID, __BEHAVIOR_ID_NID);
            namesHashMap.put(__BEHAVIOR_CLASS, __BEHAVIOR_CLASS_NID);
            namesHashMap.put(__BEHAVIOR_EXT, __BEHAVIOR_EXT_NID);
            
            namesHashMap.put(__EXCEPTION_HANDLER_FACTORY, __EXCEPTION_HANDLER_FACTORY_NID);
            namesHashMap.put(__EXTERNAL_CONTEXT_FACTORY, __EXTERNAL_CONTEXT_FACTORY_NID);
            namesHashMap.put(__PARTIAL_VIEW_CONTEXT_FACTORY, __PARTIAL_VIEW_CONTEXT_FACTORY_NID);
            namesHashMap.put(__TAG_HANDLER_DELEGATE_FACTORY, __TAG_HANDLER_DELEGATE_FACTORY_NID);
            namesHashMap.put(__VIEW_DECLARATION_LANGUAGE_FACTORY, __VIEW_DECLARATION_LANGUAGE_FACTORY_NID);
            namesHashMap.put(__VISIT_CONTEXT_FACTORY, __VISIT_CONTEXT_FACTORY_NID);
            namesHashMap.put(__FACELET_CACHE_FACTORY, __FACELET_CACHE_FACTORY_NID);
            
            // Extension elements: their content is kept as a DOM tree instead of going through the stack
            handledByNodesHashSet.add(__APPLICATION_EXT_NID);
            handledByNodesHashSet.add(__FACTORY_EXT_NID);
            handledByNodesHashSet.add(__COMPONENT_EXT_NID);
            handledByNodesHashSet.add(__CONVERTER_EXT_NID);
            handledByNodesHashSet.add(__MANAGED_BEAN_EXT_NID);
            handledByNodesHashSet.add(___FACET_EXT_NID);
            handledByNodesHashSet.add(__ATTR_EXT_NID);
            handledByNodesHashSet.add(__PROPERTY_EXT_NID);
            handledByNodesHashSet.add(__NAVIGATION_RULE_EXT_NID);
            handledByNodesHashSet.add(__RENDER_KIT_EXT_NID);
            handledByNodesHashSet.add(___RENDERER_EXT_NID);
            handledByNodesHashSet.add(__LIFE_CYCLE_EXT_NID);
            handledByNodesHashSet.add(__VALIDATOR_EXT_NID);
            handledByNodesHashSet.add(_FACES_CONFIG_EXTENSION_NID);
            handledByNodesHashSet.add(__BEHAVIOR_EXT_NID);
            
            // Set last, after both tables are complete.
            optimizationHashLoaded = true;
        }
    }
    
    // convert from name to nid
    private int getLocalNameNID(String localName) {
        // Names missing from the map give _UNDEFINED_NID, which no case label matches, so handlers
        // ignore such entries, though an unknown entry still ends a helper's run.
        Integer localNameNID = namesHashMap.get(localName);
        if (localNameNID != null) {
            return localNameNID.intValue();
        }
        return _UNDEFINED_NID;
    }
     /**
      * One stack entry: either a parsed element with its attributes and text value, or a wrapper
      * around the DOM root of an extension, whose value is the text content of the node.
      */
     private class FacesConfigElement {
        String uri, localName;
        int localNameNID = _UNDEFINED_NID;
        String qName;
        Map<String, String> attsMap = null;
        Node node;
        private String value;

        FacesConfigElement(String uri, String localName, int localNameNID,
                           String qName, Attributes atts) {
            this.uri = uri;
            this.localName = localName;
            this.localNameNID = localNameNID;
            this.qName = qName;
            // Attributes are copied into a map because a SAX Attributes object is valid only
            // during the startElement call and a parser may reuse it afterwards.
            if (atts.getLength() > 0) {
                attsMap = new HashMap<String, String>();
                // Look up by qualified name first, then fall back to the local name
                for (int i = 0; i < atts.getLength(); i++) {
                    String attName = atts.getQName(i);
                    // An empty qualified name, which SAX allows when qualified names are not
                    // reported, finds no value, so the local name becomes the key.
                    String attValue = atts.getValue(attName);
                    if (attValue == null) {
                        attName = atts.getLocalName(i);
                        attValue = atts.getValue(attName);
                    }
                    attsMap.put(attName, attValue);
                }
            }
            node = null;
        }

        /**
         * Entry for an extension root; uri, qName and attributes stay null, so getAttsValue
         * returns null for it.
         */
        FacesConfigElement(Node node, int localNameNID) {
            
            this.node = node;
            this.localNameNID = localNameNID;
        }
        
        public boolean isNode() { 
            return node != null;
        }
        
        public Node getNode() { return node; }
        
        public String getUri() { return uri; }
        
        String getLocalName() {
            if (isNode()) {
                return node.getLocalName();
            } 
            return localName;
        }

        int getLocalNameNID() {
            return localNameNID;
        }

        /**
         * Returns null when the element had no attributes or lacks this one; the key is the one
         * chosen in the constructor, usually the qualified name such as "xml:lang".
         */
        String getAttsValue(String attName) {
            if (attsMap == null) {
                return null;
            } else {
                return attsMap.get(attName);
            }
        }

        public String getQName() { return qName; }
        
        /* Set or append value depending on value currently set */
        void appendValue(String appendValue) {
            // The "" that getValue gives for an unset value makes the first call a plain set;
            // later calls concatenate without a separator, so "ab" followed by "cd" gives "abcd".
            if (getValue().length() == 0) {
                setValue(appendValue);
            } else {
                setValue(getValue() + appendValue);
            }
        }   

        /**
         * Null stays null and reads back as "" through getValue; every other value is interned.
         */
        void setValue(String value) {
            if (value != null) {
                value = value.intern();
            }
            this.value = value;
        }
        
        /**
         * A node entry reports the text of its whole subtree from the DOM; a plain entry never
         * returns null.
         */
        String getValue() {
            if (isNode()) {
                return node.getTextContent();
            }
            return value != null ? value : "";
        }
    }

    /**
     * Shared by all handlers; written by loadOptimizationHash and by the scan-only constructor.
     */
    private static final HashMap<String, Integer> namesHashMap =
        new  HashMap<String, Integer>();
    /**
     * Ids of the elements whose content becomes a DOM subtree; read through isHandledByNodes.
     */
    private static final HashSet<Integer> handledByNodesHashSet =
        new  HashSet<Integer>();
    /**
     * Read and set only inside the synchronized loadOptimizationHash.
     */
    private static boolean optimizationHashLoaded = false;

    /**
     * Returned for names not in namesHashMap; no case label uses it.
     */
    private static final int _UNDEFINED_NID = -1;
    /**
     * Each element name below is paired with the integer id that the switches use; two different
     * element names need different ids, or the handlers would treat one element as the other.
     */
    private static final String _FACES_CONFIG = "faces-config";
    private static final int _FACES_CONFIG_NID = 0;
    private static final String _APPLICATION = "application";
    private static final int _APPLICATION_NID = 1;
    private static final String _FACTORY = "factory";
    private static final int _FACTORY_NID = 2;
    private static final String _COMPONENT = "component";
    private static final int _COMPONENT_NID = 3;
    private static final String _CONVERTER = "converter";
    private static final int _CONVERTER_NID = 4;
    private static final String _MANAGED_BEAN = "managed-bean";
    private static final int _MANAGED_BEAN_NID = 5;
    private static final String _NAVIGATION_RULE = "navigation-rule";
    private static final int _NAVIGATION_RULE_NID = 6;
    private static final String _REF_BEAN = "referenced-bean";
    private static final int _REF_BEAN_NID = 7;
    private static final String _RENDER_KIT = "render-kit";
    private static final int _RENDER_KIT_NID = 8;
    private static final String _LIFE_CYCLE = "lifecycle";
    private static final int _LIFE_CYCLE_NID = 9;
    private static final String _VALIDATOR = "validator";
    private static final int _VALIDATOR_NID = 10;
    private static final String _FACES_CONFIG_EXTENSION = "faces-config-extension";
    private static final int _FACES_CONFIG_EXTENSION_NID = 11;
    private static final String __ACTION_LISTENER = "action-listener"; // application
    private static final int __ACTION_LISTENER_NID = 12;
    private static final String __DEFAULT_RENDER_KIT_ID =
        "default-render-kit-id"; // application
    private static final int __DEFAULT_RENDER_KIT_ID_NID = 13;
    private static final String __MESSAGE_BUNDLE = "message-bundle"; // application
    private static final int __MESSAGE_BUNDLE_NID = 14;
    private static final String __NAVIGATION_HANDLER =
        "navigation-handler"; // application
    private static final int __NAVIGATION_HANDLER_NID = 15;
    private static final String __VIEW_HANDLER = "view-handler"; // application
    private static final int __VIEW_HANDLER_NID = 16;
    private static final String __STATE_MANAGER = "state-manager"; // application
    private static final int __STATE_MANAGER_NID = 17;
    private static final String __EL_RESOLVER = "el-resolver"; // application
    private static final int __EL_RESOLVER_NID = 18;
    private static final String __PROPERTY_RESOLVER = "property-resolver"; // application
    private static final int __PROPERTY_RESOLVER_NID = 19;
    private static final String __VARIABLE_RESOLVER = "variable-resolver"; // application
    private static final int __VARIABLE_RESOLVER_NID = 20;
    private static final String __LOCALE_CONFIG = "locale-config"; // application
    private static final int __LOCALE_CONFIG_NID = 21;
    private static final String __RESOURCE_BUNDLE = "resource-bundle"; // application
    private static final int __RESOURCE_BUNDLE_NID = 22;
    private static final String __APPLICATION_EXT = "application-extension"; // application
    private static final int __APPLICATION_EXT_NID = 23;
    private static final String ___SUPPORTED_LOCALE =
        "supported-locale"; // application/locale-config
    private static final int ___SUPPORTED_LOCALE_NID = 24;
    private static final String ___DEFAULT_LOCALE =
        "default-locale"; // application/locale-config
    private static final int ___DEFAULT_LOCALE_NID = 25;
    private static final String ___VARNAME = "var"; // application/resource-bundle
    private static final int ___VARNAME_NID = 26;
    private static final String ___BASECLASS = "base-name"; // application/resource-bundle
    private static final int ___BASECLASS_NID = 27;
    private static final String __APP_FACTORY = "application-factory"; // factory
    private static final int __APP_FACTORY_NID = 28;
    private static final String __FACES_CONTEXT_FACTORY =
        "faces-context-factory"; // factory
    private static final int __FACES_CONTEXT_FACTORY_NID = 29;
    private static final String __LIFE_CYCLE_FACTORY =
        "lifecycle-factory"; // factory
    private static final int __LIFE_CYCLE_FACTORY_NID = 30;
    private static final String __RENDER_KIT_FACTORY =
        "render-kit-factory"; // factory
    private static final int __RENDER_KIT_FACTORY_NID = 31;
    private static final String __FACTORY_EXT =
        "factory-extension"; // factory
    private static final int __FACTORY_EXT_NID = 32;
    private static final String __COMPONENT_TYPE =
        "component-type"; // component
    private static final int __COMPONENT_TYPE_NID = 33;
    private static final String __COMPONENT_CLASS =
        "component-class"; // component
    private static final int __COMPONENT_CLASS_NID = 34;
    private static final String __FACET = "facet"; // component
    private static final int __FACET_NID = 35;
    private static final String __COMPONENT_EXT =
        "component-extension"; // component
    private static final int __COMPONENT_EXT_NID = 36;
    private static final String __CONVERTER_ID = "converter-id"; // converter
    private static final int __CONVERTER_ID_NID = 37;
    private static final String __CONVERTER_FOR_CLASS =
        "converter-for-class"; // converter
    private static final int __CONVERTER_FOR_CLASS_NID = 38;
    private static final String __CONVERTER_CLASS = "converter-class"; // converter
    private static final int __CONVERTER_CLASS_NID = 39;
    private static final String __CONVERTER_EXT =
        "converter-extension"; // converter
    private static final int __CONVERTER_EXT_NID = 40;
    private static final String __MANAGED_BEAN_NAME =
        "managed-bean-name"; // managedBean
    private static final int __MANAGED_BEAN_NAME_NID = 41;
    private static final String __MANAGED_BEAN_CLASS =
        "managed-bean-class"; // managedBean
    private static final int __MANAGED_BEAN_CLASS_NID = 42;
    private static final String __MANAGED_BEAN_SCOPE =
        "managed-bean-scope"; // managedBean
    private static final int __MANAGED_BEAN_SCOPE_NID = 43;
    private static final String __MANAGED_PROPERTY =
        "managed-property"; // managedBean/managedProperty
    private static final int __MANAGED_PROPERTY_NID = 44;
    private static final String __MAP_ENTRIES =
        "map-entries"; // managedBean/map-entries
    private static final int __MAP_ENTRIES_NID = 45;
    private static final String __LIST_ENTRIES =
        "list-entries"; // managedBean/list-entries
    private static final int __LIST_ENTRIES_NID = 46;
    private static final String __MAP_ENTRY = "map-entry"; // managedBean/map-entries
    private static final int __MAP_ENTRY_NID = 47;
    private static final String __KEY_CLASS = "key-class"; // managedBean/map-entries
    private static final int __KEY_CLASS_NID = 48;
    private static final String __VALUE_CLASS =
        "value-class"; // managedBean/map-entries
    private static final int __VALUE_CLASS_NID = 49;
    private static final String __KEY = "key"; // managedBean/map-entries
    private static final int __KEY_NID = 50;
    private static final String __VALUE = "value"; // managedBean/map-entries
    private static final int __VALUE_NID = 51;
    private static final String __NULL_VALUE = "null-value"; // managedBean
    private static final int __NULL_VALUE_NID = 52;
    private static final String __MANAGED_BEAN_EXT =
        "managed-bean-extension"; // managedBean
    private static final int __MANAGED_BEAN_EXT_NID = 53;
    private static final String __FROM_VIEW_ID = "from-view-id"; // navigationRule
    private static final int __FROM_VIEW_ID_NID = 54;
    private static final String __NAVIGATION_CASE =
        "navigation-case"; // navigationRule
    private static final int __NAVIGATION_CASE_NID = 55;
    private static final String __NAVIGATION_RULE_EXT =
        "navigation-rule-extension"; // navigationRule
    private static final int __NAVIGATION_RULE_EXT_NID = 56;
    private static final String ___FROM_ACTION =
        "from-action"; // navigationRule/navigationCase
    private static final int ___FROM_ACTION_NID = 57;
    private static final String ___FROM_OUTCOME =
        "from-outcome"; // navigationRule/navigationCase
    private static final int ___FROM_OUTCOME_NID = 58;
    private static final String ___IF =
        "if"; // navigationRule/navigationCase
    private static final int ___IF_NID = 99;
    private static final String ___TO_VIEW_ID =
        "to-view-id"; // navigationRule/navigationCase
    private static final int ___TO_VIEW_ID_NID = 59;
    private static final String ___REDIRECT =
        "redirect"; // navigationRule/navigationCase
    private static final int ___REDIRECT_NID = 60;
    private static final String __REF_BEAN_NAME =
        "referenced-bean-name"; // refBean
    private static final int __REF_BEAN_NAME_NID = 61;
    private static final String __REF_BEAN_CLASS =
        "referenced-bean-class"; // refBean
    private static final int __REF_BEAN_CLASS_NID = 62;
    private static final String __RENDER_KIT_ID = "render-kit-id"; // renderKit
    private static final int __RENDER_KIT_ID_NID = 63;
    private static final String __RENDER_KIT_CLASS =
        "render-kit-class"; // renderKit
    private static final int __RENDER_KIT_CLASS_NID = 64;
    private static final String __RENDER_KIT_RENDER =
        "renderer"; // renderKit
    private static final int __RENDER_KIT_RENDER_NID = 65;
    private static final String __RENDER_KIT_EXT =
        "render-kit-extension"; // renderKit
    private static final int __RENDER_KIT_EXT_NID = 66;
    private static final String ___COMPONENT_FAMILY =
        "component-family"; // renderKit/renderer
    private static final int ___COMPONENT_FAMILY_NID = 67;
    private static final String ___RENDERER_TYPE =
        "renderer-type"; // renderKit/renderer
    private static final int ___RENDERER_TYPE_NID = 68;
    private static final String ___RENDERER_CLASS =
        "renderer-class"; // renderKit/renderer
    private static final int ___RENDERER_CLASS_NID = 69;
    private static final String ___RENDERER_EXT =
        "renderer-extension"; // renderKit/renderer
    private static final int ___RENDERER_EXT_NID = 70;
    private static final String __PHASE_LISTENER = "phase-listener"; // lifecycle
    private static final int __PHASE_LISTENER_NID = 71;
    private static final String __LIFE_CYCLE_EXT =
        "lifecycle-extension"; // lifecycle
    private static final int __LIFE_CYCLE_EXT_NID = 72;
    private static final String __VALIDATOR_ID = "validator-id"; // validator
    private static final int __VALIDATOR_ID_NID = 73;
    private static final String __VALIDATOR_CLASS =
        "validator-class"; // validator
    private static final int __VALIDATOR_CLASS_NID = 74;
    private static final String __VALIDATOR_EXT =
        "validator-extension"; // validator
    private static final int __VALIDATOR_EXT_NID = 75;
    private static final String __ATTR = "attribute"; // component/attribute
    private static final int __ATTR_NID = 76;
    private static final String __ATTR_NAME =
        "attribute-name"; // component/attribute
    private static final int __ATTR_NAME_NID = 77;
    private static final String __ATTR_CLASS =
        "attribute-class"; // component/attribute
    private static final int __ATTR_CLASS_NID = 78;
    private static final String __ATTR_DEFAULT =
        "default-value"; // component/attribute
    private static final int __ATTR_DEFAULT_NID = 79;
    private static final String __ATTR_SUGGESTED =
        "suggested-value"; // component/attribute
    private static final int __ATTR_SUGGESTED_NID = 80;
    private static final String __ATTR_EXT =
        "attribute-extension"; // component/attribute
    private static final int __ATTR_EXT_NID = 81;
    private static final String __PROPERTY = "property"; // component/property
    private static final int __PROPERTY_NID = 82;
    private static final String __PROPERTY_NAME =
        "property-name"; // component/property
    private static final int __PROPERTY_NAME_NID = 83;
    private static final String __PROPERTY_CLASS =
        "property-class"; // component/property
    private static final int __PROPERTY_CLASS_NID = 84;
    private static final String __PROPERTY_DEFAULT =
        "default-value"; // component/property
    /**
     * Same id as __ATTR_DEFAULT_NID because the element name is the same "default-value"; the map
     * holds one id per name, and both handleAttribute and handleProperty match it.
     */
    private static final int __PROPERTY_DEFAULT_NID = 79;
    private static final String __PROPERTY_SUGGESTED =
        "suggested-value"; // component/property
    /**
     * Shares its id with __ATTR_SUGGESTED_NID for the same reason, since both names are
     * "suggested-value".
     */
    private static final int __PROPERTY_SUGGESTED_NID = 80;
    private static final String __PROPERTY_EXT =
        "property-extension"; // component/property
    private static final int __PROPERTY_EXT_NID = 85;
    private static final String __DESCRIPTION = "description"; // all Tool Ext
    private static final int __DESCRIPTION_NID = 86;
    private static final String __DISPLAYNAME = "display-name"; // all Tool Ext
    private static final int __DISPLAYNAME_NID = 87;
    private static final String __ICON = "icon"; // all Tool Ext
    private static final int __ICON_NID = 88;
    private static final String ___SMALL_ICON = "small-icon"; // all Tool Ext
    private static final int ___SMALL_ICON_NID = 89;
    private static final String ___LARGE_ICON = "large-icon"; // all Tool Ext
    private static final int ___LARGE_ICON_NID = 90;
    private static final String ___FACET_NAME = "facet-name"; // facet
    private static final int ___FACET_NAME_NID = 91;
    private static final String ___FACET_EXT = "facet-extension"; // facet
    private static final int ___FACET_EXT_NID = 92;
    private static final String _NAME = "name";
    private static final int _NAME_NID = 93;
    private static final String _ABSOLUTE_ORDERING = "absolute-ordering";
    private static final int _ABSOLUTE_ORDERING_NID = 94;
    private static final String _ORDERING = "ordering";
    private static final int _ORDERING_NID = 95;
    private static final String __OTHERS = "others";
    private static final int __OTHERS_NID = 96;
    private static final String __AFTER = "after";
    private static final int __AFTER_NID = 97;
    private static final String __BEFORE = "before";
    private static final int __BEFORE_NID = 98;
    /**
     * version and metadata-complete are registered as names, but startElement reads them as
     * attributes of the root element, not through these ids.
     */
    private static final String _VERSION = "version";
    private static final int __VERSION_NID = 99;
    private static final String _METADATA_COMPLETE = "metadata-complete";
    private static final int __METADATA_COMPLETE_NID = 100;
    /**
     * Also an attribute name; handleManagedBean reads eager from the attribute map by its literal
     * name.
     */
    private static final String __MANAGED_BEAN_EAGER =
        "eager"; // managed-bean@eager
    private static final int __MANAGED_BEAN_EAGER_NID = 101;
    private static final String _BEHAVIOR = "behavior";
    private static final int _BEHAVIOR_NID = 102;
    private static final String __BEHAVIOR_ID = "behavior-id";
    private static final int __BEHAVIOR_ID_NID = 103;
    private static final String __BEHAVIOR_CLASS = "behavior-class";
    private static final int __BEHAVIOR_CLASS_NID = 104;
    private static final String __BEHAVIOR_EXT = "behavior-extension";
    private static final int __BEHAVIOR_EXT_NID = 105;
    
    // Factory
    private static final String __EXCEPTION_HANDLER_FACTORY = "exception-handler-factory"; // factory
    private static final int __EXCEPTION_HANDLER_FACTORY_NID = 106;
    private static final String __EXTERNAL_CONTEXT_FACTORY = "external-context-factory"; // factory
    private static final int __EXTERNAL_CONTEXT_FACTORY_NID = 107;
    private static final String __PARTIAL_VIEW_CONTEXT_FACTORY = "partial-view-context-factory"; // factory
    private static final int __PARTIAL_VIEW_CONTEXT_FACTORY_NID = 108;
    private static final String __TAG_HANDLER_DELEGATE_FACTORY = "tag-handler-delegate-factory"; // factory
    private static final int __TAG_HANDLER_DELEGATE_FACTORY_NID = 109;
    private static final String __VIEW_DECLARATION_LANGUAGE_FACTORY = "view-declaration-language-factory"; // factory
    private static final int __VIEW_DECLARATION_LANGUAGE_FACTORY_NID = 110;
    private static final String __VISIT_CONTEXT_FACTORY = "visit-context-factory"; // factory
    private static final int __VISIT_CONTEXT_FACTORY_NID = 111;
    private static final String __FACELET_CACHE_FACTORY = "facelet-cache-factory"; // factory
    private static final int __FACELET_CACHE_FACTORY_NID = 112;
    
    private static final String TRUE = "true";
    private static final String FALSE = "false";

    /**
     * System property consulted once, when the class is initialised.
     */
    public static final String DEBUG_READONLYFACESCONFIG_SAXPARSER_PROPERTY_NAME =
        "jdev.webapp.readonlyfacesconfig.saxparser";
    public static final String DEBUG_READONLYFACESCONFIG_SAXPARSER_DEFAULT_PROPERTY =
        "true";
    /**
     * Value of the property, or "true" when the property is not set.
     */
    public static final String DEBUG_READONLYFACESCONFIG_SAXPARSER_PROPERTY =
        System.getProperty(DEBUG_READONLYFACESCONFIG_SAXPARSER_PROPERTY_NAME,
                           DEBUG_READONLYFACESCONFIG_SAXPARSER_DEFAULT_PROPERTY);

    /**
     * Boolean.valueOf gives true only for a case-insensitive "true", so any other property value
     * turns this off; the field is not final and can be reassigned at runtime.
     */
    public static boolean DEBUG_READONLYFACESCONFIG_SAXPARSER =
        Boolean.valueOf(DEBUG_READONLYFACESCONFIG_SAXPARSER_PROPERTY);
    public static final String DEBUG_READONLYFACESCONFIG_SAXPARSER_LABEL =
        "Use SAX parser for ReadOnly faces-config";

}
