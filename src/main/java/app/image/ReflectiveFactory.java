/*
 * Produces instances by calling the stored class's no-argument constructor through
 * Class.newInstance. That throws when the class cannot be instantiated or the constructor is not
 * accessible.
 */
package app.image;

public class ReflectiveFactory<T> implements Factory<T> {
  public final Class<? extends T> clazz;

  public ReflectiveFactory(Class<? extends T> clazz) {
    this.clazz = clazz;
  }

  @Override
  public T create() throws IllegalAccessException, InstantiationException {
    return this.clazz.newInstance();
  }
}
