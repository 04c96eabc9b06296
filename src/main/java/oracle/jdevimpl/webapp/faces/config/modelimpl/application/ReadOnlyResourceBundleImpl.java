/*
 * Holds a resource-bundle entry of a read-only faces config. The class name is passed to the
 * superclass, while the var name and base name are kept here and returned unchanged. Both setters
 * throw UnsupportedOperationException, so all values are fixed once constructed.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import oracle.jdeveloper.faces.model.application.ResourceBundle;
import oracle.jdevimpl.webapp.faces.config.modelimpl.AbstractReadOnlyFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.ReadOnlyClassNameImpl;

public class ReadOnlyResourceBundleImpl
    extends ReadOnlyClassNameImpl
    implements ResourceBundle

{
  public ReadOnlyResourceBundleImpl(AbstractReadOnlyFacesConfigImpl facesConfigImpl, String varName, String baseNameClass, String className) {
   super(facesConfigImpl, className);

    _varName = varName;
    _baseNameClass = baseNameClass;
   }

  public String getVarName() {

      return _varName;
   }

  public void setVarName(String varName) {
       // Each setter throws before touching the stored fields.
       throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");
    }


  public String getBaseNameClass() {
      return _baseNameClass;
    }


  public void setBaseNameClass(String baseNameClass) {
      throw new UnsupportedOperationException("update methods not supported in ReadOnlyFacesConfigImpl");

    }

   String _varName;
   String _baseNameClass;
    /**
     * These element names match the ones ResourceBundleImpl reads and writes in the XML.
     */
    private static final String _RESOURCEBUNDLE = "resource-bundle";
    private static final String _VARNAME = "var";
    private static final String _BASECLASS = "base-name";
  }
