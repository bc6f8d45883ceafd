/*
 * Presents a List that rejects changes, forwarding every List method to an unmodifiable view made
 * in the constructor. Reads pass straight through. Mutating calls reach the view, which throws
 * UnsupportedOperationException, so callers see a read-only list. Because
 * Collections.unmodifiableList wraps rather than copies, later changes made through the original
 * list are visible through this wrapper.
 */
package app.crash;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyListWrapper<E> implements List<E>, RandomAccess {
    /**
     * Holds the unmodifiable view, not the caller's list. Every method below delegates to it.
     */
    public final List<E> delegate;

    public ReadOnlyListWrapper(List<E> list) {
        // Wraps without copying. Whoever still holds the passed list can change what this wrapper
        // returns.
        this.delegate = Collections.unmodifiableList(list);
    }

    @Override
    public void add(int location, E object) {
        // This and the other mutators (add, addAll, clear, remove, removeAll, retainAll, set)
        // throw UnsupportedOperationException from the view instead of changing anything.
        this.delegate.add(location, object);
    }

    @Override
    public boolean add(E object) {
        return this.delegate.add(object);
    }

    @Override
    public boolean addAll(int location, Collection<? extends E> collection) {
        return this.delegate.addAll(location, collection);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return this.delegate.addAll(collection);
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    @Override
    public boolean contains(Object object) {
        return this.delegate.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return this.delegate.containsAll(collection);
    }

    @Override
    public boolean equals(Object object) {
        // Delegated equality follows the List contract, so this equals any list with the same
        // elements in the same order.
        return this.delegate.equals(object);
    }

    @Override
    public E get(int location) {
        return this.delegate.get(location);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public int indexOf(Object object) {
        return this.delegate.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        // Iterators and list iterators from the view also reject remove, set and add.
        return this.delegate.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return this.delegate.lastIndexOf(object);
    }

    @Override
    public ListIterator<E> listIterator() {
        return this.delegate.listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return this.delegate.listIterator(location);
    }

    @Override
    public E remove(int location) {
        return this.delegate.remove(location);
    }

    @Override
    public boolean remove(Object object) {
        return this.delegate.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return this.delegate.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return this.delegate.retainAll(collection);
    }

    @Override
    public E set(int location, E object) {
        return this.delegate.set(location, object);
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public List<E> subList(int start, int end) {
        // The returned sublist comes from the unmodifiable view, so it is read-only too.
        return this.delegate.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return this.delegate.toArray(array);
    }
}
