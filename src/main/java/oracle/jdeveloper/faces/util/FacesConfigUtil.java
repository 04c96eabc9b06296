/*
 * Maps between the three forms a JSF version takes here: strings such as "2.1", the FacesConfig
 * version objects, and the int codes declared below. It also answers small questions about a
 * faces-config model: which namespace a DOM document uses, whether its owning URL lies under
 * WEB-INF, whether annotations should be scanned, and which managed bean matches given keys. All
 * methods are static and keep no state. The int codes tie the conversions together: getJSFVersion
 * turns objects or strings into codes, getJSFVersionMap turns codes back into strings, and
 * scanForAnnotation compares codes numerically.
 */
package oracle.jdeveloper.faces.util;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdevimpl.webapp.faces.config.modelimpl.LocatableFacesConfig;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.AnnotatedManagedBeanImpl;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

/**
 * 
 * This is utility class to do various sorts of JSF operations.
 */
public final class FacesConfigUtil
{
    public static final String FACES_CONFIG_NAMESPACE_1_1   = "http://java.sun.com/JSF/Configuration";
    public static final String FACES_CONFIG_NAMESPACE_1_2   = "http://java.sun.com/xml/ns/javaee";
    /**
     * Holds the same URI as FACES_CONFIG_NAMESPACE_1_2, so getFacesConfigNamespace reports a
     * document in this namespace as the 1.2 constant.
     */
    public static final String FACES_CONFIG_NAMESPACE_JAVAEE   = "http://java.sun.com/xml/ns/javaee";
    public static final String FACES_CONFIG_NAMESPACE_2_2   = "http://xmlns.jcp.org/xml/ns/javaee";
    public static final String FACES_CONFIG_LOCAL_NAME = "faces-config";
    
    /**
     * Each code is 256 times the major version plus the minor, e.g. 2.1 gives 2*256+1 = 513, so
     * codes sort like versions and can be compared with < and >; JSF_VERSION_UNKNOWN (-1) sorts
     * below all of them.
     */
    public static final int JSF_VERSION_TWO_DOT_TWO = 514;
    public static final int JSF_VERSION_TWO_DOT_ONE = 513;
    public static final int JSF_VERSION_TWO_DOT_ZERO = 512;   
    public static final int JSF_VERSION_ONE_DOT_TWO = 258;
    public static final int JSF_VERSION_ONE_DOT_ONE = 257;
    public static final int JSF_VERSION_ONE_DOT_ZERO = 256;
    public static final int JSF_VERSION_UNKNOWN = -1;
    public static final int JSF_VERSION_LATEST = JSF_VERSION_TWO_DOT_TWO;
    /**
     * Matched as a plain substring of the owning URL by isWebInfFacesConfig.
     */
    private static final String WEBINF = "WEB-INF";
 
    /**
     * Returns the faces-config namespace in the specified faces config file.
     */
    public static final String getFacesConfigNamespace(Document doc)
    {
        // Falls back to the 1.2 namespace in three cases: the root is not faces-config, the
        // namespace is none of the known ones, or no 1.0/1.1 DTD is declared. doc must not be null.
        Element root = doc.getDocumentElement();
        if (root != null && FACES_CONFIG_LOCAL_NAME.equals(DomUtils.getLocalName(root)))
        {
            String namespace = root.getNamespaceURI();
            // A root already in a known namespace is returned as is; the JAVAEE constant needs no
            // test of its own because it equals the 1.2 one.
            if (FACES_CONFIG_NAMESPACE_1_1.equals(namespace) || FACES_CONFIG_NAMESPACE_1_2.equals(namespace)
                    || FACES_CONFIG_NAMESPACE_2_2.equals(namespace))
                return namespace;

            // Check DTD
            DocumentType type = doc.getDoctype();
            // Both the 1.0 and the 1.1 DTD public ids map to the 1.1 namespace, e.g. a
            // faces-config root with no namespace and a 1.0 DOCTYPE returns
            // FACES_CONFIG_NAMESPACE_1_1.
            if (type != null && ("-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN".equals(type.getPublicId())
                    || "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.1//EN".equals(type.getPublicId())))
                return FACES_CONFIG_NAMESPACE_1_1;
        }

        return FACES_CONFIG_NAMESPACE_1_2;
    }

    /**
     * Compares by reference with ==, so only the FacesConfig version constants themselves are
     * recognised; any other object, including null, gives JSF_VERSION_UNKNOWN.
     */
    public static int getJSFVersion(Object version)
    {
      if (version == FacesConfig.VERSION_2_2)
      {
        return JSF_VERSION_TWO_DOT_TWO;
      }
      if (version == FacesConfig.VERSION_2_1)
      {
        return JSF_VERSION_TWO_DOT_ONE;
      }
      if (version == FacesConfig.VERSION_2_0)
      {
        return JSF_VERSION_TWO_DOT_ZERO;
      }
      if (version == FacesConfig.VERSION_1_2)
      {
        return JSF_VERSION_ONE_DOT_TWO;
      }
      if (version == FacesConfig.VERSION_1_1)
      {
        return JSF_VERSION_ONE_DOT_ONE;
      }
      if (version == FacesConfig.VERSION_1_0)
      {
        return JSF_VERSION_ONE_DOT_ZERO;
      }
      return JSF_VERSION_UNKNOWN;
    }
    
    /**
     * Matches exact strings only: "2.1" gives 513, while "2.1.0", " 2.1" or null give
     * JSF_VERSION_UNKNOWN.
     */
    public static int getJSFVersion(String version)
    {
    if ("2.2".equals(version))
    {
      return JSF_VERSION_TWO_DOT_TWO;
    }
    if ("2.1".equals(version))
    {
      return JSF_VERSION_TWO_DOT_ONE;
    }
      if ("2.0".equals(version))
      {
        return JSF_VERSION_TWO_DOT_ZERO;
      }
      if ("1.2".equals(version))
      {
        return JSF_VERSION_ONE_DOT_TWO;
      }
      if ("1.1".equals(version))
      {
        return JSF_VERSION_ONE_DOT_ONE;
      }
      if ("1.0".equals(version))
      {
        return JSF_VERSION_ONE_DOT_ZERO;
      }
      return JSF_VERSION_UNKNOWN;
    }

    /**
     * Inverse of getJSFVersion(String) for the six known codes; any other code,
     * JSF_VERSION_UNKNOWN included, matches no case and returns null.
     */
    public static String getJSFVersionMap(int version)
    {
        String vers = null;
        switch (version)
        {
            case JSF_VERSION_ONE_DOT_ZERO:
                vers = "1.0";
                break;
            case JSF_VERSION_ONE_DOT_ONE:
                vers = "1.1";
                break;
            case JSF_VERSION_ONE_DOT_TWO:
                vers = "1.2";
                break;
            case JSF_VERSION_TWO_DOT_ZERO:
                vers = "2.0";
                break;
            case JSF_VERSION_TWO_DOT_ONE:
                vers = "2.1";
                break;
            case JSF_VERSION_TWO_DOT_TWO:
                vers = "2.2";
                break;
        }
        return vers;
    }    
    

    /**
     * Same string matching as getJSFVersion(String), but yields the FacesConfig constant, which
     * getJSFVersion(Object) can then map to a code; unmatched input gives
     * FacesConfig.VERSION_UNKNOWN, not null.
     */
    public static Object getJSFVersionObject(String version)
    {
    if ("2.2".equals(version))
    {
      return FacesConfig.VERSION_2_2;
    }
    if ("2.1".equals(version))
    {
      return FacesConfig.VERSION_2_1;
    }
      if ("2.0".equals(version))
      {
        return FacesConfig.VERSION_2_0;
      }
      if ("1.2".equals(version))
      {
        return FacesConfig.VERSION_1_2;
      }
      if ("1.1".equals(version))
      {
        return FacesConfig.VERSION_1_1;
      }
      if ("1.0".equals(version))
      {
        return FacesConfig.VERSION_1_0;
      }
      return FacesConfig.VERSION_UNKNOWN;
    }
    
  public static boolean isWebInfFacesConfig(FacesConfig facesConfig)
  {
    URL url = null;
    // Only a LocatableFacesConfig exposes its owning URL; any other model, or one whose URL is
    // null, counts as outside WEB-INF.
    if (facesConfig instanceof LocatableFacesConfig)
    {
      url = ((LocatableFacesConfig) facesConfig).getOwningUrl();
    }
    if (url != null)
    {
      // Case-sensitive substring match on the whole URL text, so "WEB-INF" anywhere in it returns
      // true, not only as the parent folder.
      if (url.toString().indexOf(WEBINF)>=0)
      {
        return true;
      }
    }
    return false;
  }
    
    /**
     * Versions below 2.0, unknown ones included, never scan; from 2.0 on, the answer is the
     * opposite of metadataComplete. Example: VERSION_2_1 gives 513, not below 512, so
     * metadataComplete false returns true.
     */
    public static boolean scanForAnnotation(Object version, boolean metadataComplete)
    {
      if (getJSFVersion(version)<JSF_VERSION_TWO_DOT_ZERO)
      {
        //not 2.0 version 
        return false;
      }
      return (!metadataComplete);
    }
    

    /**
     * True only for beans of the annotated implementation, such as those built by
     * createManagedBeanAnnotated.
     */
    public static boolean isManagedBeanAnnotated(ManagedBean managedBean){
        return (managedBean instanceof AnnotatedManagedBeanImpl);
    }
    
    public static boolean isManagedBeanAnnotatedCustomScoped(ManagedBean managedBean){
      if (managedBean instanceof AnnotatedManagedBeanImpl) {
          return ((AnnotatedManagedBeanImpl)managedBean).isCustomScoped();  
      }
      return false;
    }
    public static ManagedBean createManagedBeanAnnotated(URL sourceURL,
                                                         boolean eager,
                                                         String name,
                                                         String className,
                                                         String scope,
                                                         boolean isCustom,
                                                         List propertyContexts) {
        return new AnnotatedManagedBeanImpl(sourceURL, eager, name, className, scope, isCustom, propertyContexts);
     }

    public static ManagedBean getManagedBeanByName(FacesConfig facesConfig, String managedBeanName) {
        // facesConfig and its managed-bean list must not be null. The list is walked in order and
        // the first bean whose name equals managedBeanName wins, so of duplicate names only the
        // earliest is ever returned; no match gives null.
        List managedBeans = facesConfig.getManagedBeans();

        if (!managedBeans.isEmpty()) {
            for (Iterator iterator = managedBeans.iterator(); iterator.hasNext();) {
                ManagedBean managedBean = (ManagedBean) iterator.next();

                if (ModelUtil.areEqual(managedBean.getManagedBeanName(), managedBeanName)) {
                    return managedBean;
                }
            }
        }
        return null;
    }    

    /**
     * Like getManagedBeanByName, but owning URL, class name and bean name must all match, which
     * tells apart beans that share a name yet come from different files or classes.
     */
    public static ManagedBean getManagedBeanByNameClassURL(FacesConfig facesConfig, String managedBeanName, String managedBeanClass, URL managedBeanOwningURL) {
        List managedBeans = facesConfig.getManagedBeans();

        if (!managedBeans.isEmpty()) {
            for (Iterator iterator = managedBeans.iterator(); iterator.hasNext();) {
                ManagedBean managedBean = (ManagedBean) iterator.next();

                if (ModelUtil.areEqual(managedBean.getOwningUrl(), managedBeanOwningURL) && 
                    ModelUtil.areEqual(managedBean.getManagedBeanClass(), managedBeanClass) && 
                    ModelUtil.areEqual(managedBean.getManagedBeanName(), managedBeanName)) {
                    return managedBean;
                }
            }
        }
        return null;
    }    
    
    /**
     * Private constructor to prevent instantiation of this class.
     */
    private FacesConfigUtil() {}
}
