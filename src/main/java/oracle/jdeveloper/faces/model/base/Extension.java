/*
 * Read-only attribute entry: name, class, default and suggested values, raw extensions, plus
 * ToolInfo metadata.
 */
package oracle.jdeveloper.faces.model.base;

public interface Extension
{
  Object getExtension();
}
