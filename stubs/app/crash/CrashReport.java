// Stand-in for the crash report model: the path to a binary image's data (base address, size, name,
// uuid), which BinaryImage implements.
package app.crash;

public abstract class CrashReport {
    public abstract static class Session {
        public abstract static class Event {
            public abstract static class Application {
                public abstract static class Execution {
                    public abstract static class BinaryImageData {
                        public abstract long getBaseAddress();

                        public abstract String getName();

                        public abstract long getSize();

                        public abstract String getUuid();
                    }
                }
            }
        }
    }
}
