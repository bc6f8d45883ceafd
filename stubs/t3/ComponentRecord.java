// Stand-in for DataTransport's transport context: a record the store lists and the scheduler takes.
package t3;

public class ComponentRecord {
}
