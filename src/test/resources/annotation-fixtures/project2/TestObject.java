/*
 * Empty class that FacesConverter3 in this package names as its converter target class.
 */
package project2;

public class TestObject {
}
