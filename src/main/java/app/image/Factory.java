/*
 * Contract for producing a new instance on each call to create, with reflective failures reported
 * as checked exceptions.
 */
package app.image;

public interface Factory<T> {
  T create() throws IllegalAccessException, InstantiationException;
}
