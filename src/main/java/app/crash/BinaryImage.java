/*
 * Immutable record of one binary image: base address, size, name and an optional uuid. It can be
 * compared with any other BinaryImageData implementation through that type's getters. The builder
 * argument is accepted by the constructor but no field is read from it. The name must be non-null,
 * because equals and hashCode call methods on it; the uuid may be null.
 */
package app.crash;

public final class BinaryImage extends CrashReport.Session.Event.Application.Execution.BinaryImageData {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid, BinaryImageBuilder builder) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public long getBaseAddress() {
        return this.baseAddress;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public long getSize() {
        return this.size;
    }

    @Override
    public String getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any BinaryImageData, not only this class, by comparing all four values read
        // through the other object's getters. Two uuids are equal when both are null.
        if (obj instanceof CrashReport.Session.Event.Application.Execution.BinaryImageData) {
            CrashReport.Session.Event.Application.Execution.BinaryImageData other =
                    (CrashReport.Session.Event.Application.Execution.BinaryImageData) obj;
            return this.baseAddress == other.getBaseAddress() && this.size == other.getSize() && this.name.equals(other.getName()) && (this.uuid != null ? this.uuid.equals(other.getUuid()) : other.getUuid() == null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        long baseAddress = this.baseAddress;
        long size = this.size;
        // Each long is folded to an int by XORing its high and low halves, then mixed with the
        // multiplier 1000003. For baseAddress 0x1_0000_0002, the fold is 1 ^ 2 = 3.
        int hash = ((((int) (baseAddress ^ baseAddress >>> 32) ^ 1000003) * 1000003 ^ (int) (size >>> 32 ^ size)) * 1000003 ^ this.name.hashCode()) * 1000003;
        // A null uuid contributes 0, which matches equals treating two null uuids as equal.
        return (this.uuid == null ? 0 : this.uuid.hashCode()) ^ hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BinaryImage{baseAddress=");
        builder.append(this.baseAddress);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", uuid=");
        return builder.append(this.uuid).append("}").toString();
    }
}
