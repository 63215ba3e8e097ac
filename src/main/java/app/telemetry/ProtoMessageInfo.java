package app.telemetry;

/**
 * Message info built from an encoded info string; the flags are decoded from its leading characters.
 */
public final class ProtoMessageInfo implements app.telemetry.ProtoSource {

    public final int flags;
    public final com.solraren.protobuf.b_2 message;
    public final String info;
    public final Object[] objects;


    @Override
    public final boolean isEnabled() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final int getVersion() {
        // Bit 0 set means version 1, and clear means version 2.
        return (this.flags & 1) != 1 ? 2 : 1;
    }

    @Override
    public final com.solraren.protobuf.b_2 toProto() {
        return this.message;
    }


    public ProtoMessageInfo(com.solraren.protobuf.b_2 message, String info, Object[] objects) {
        super();
        this.message = message;
        this.info = info;
        this.objects = objects;
        // Chars at or above 0xD800 carry 13 bits each; the first char below that ends the value
        int value = info.charAt(0);
        // A first char below 0xD800 is the whole value by itself.
        if (value >= '\ud800') {
            int shift = 13;
            value &= 8191;
            int index = 1;

            while(true) {
                int next = index + 1;
                // Throws if no char below 0xD800 ends the sequence. An empty info string already
                // throws at charAt(0).
                char current = this.info.charAt(index);
                if (current < '\ud800') {
                    // The terminating char is added whole, without masking.
                    value |= current << shift;
                    break;
                }

                value |= (current & 8191) << shift;
                shift += 13;
                index = next;
            }
        }

        this.flags = value;
    }


    public final Object[] getObjects() {
        return this.objects;
    }


    public final String getInfo() {
        return this.info;
    }
}
