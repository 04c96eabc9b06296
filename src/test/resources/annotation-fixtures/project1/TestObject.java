/*
 * Empty plain class with no annotations, fields or methods.
 */
package project1;

public class TestObject {
}
