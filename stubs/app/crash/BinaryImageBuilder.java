// Stand-in for the crash report's binary-image builder: BinaryImage takes one and does not use it.
package app.crash;

public class BinaryImageBuilder {
}
