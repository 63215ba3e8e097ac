/*
 * Loads the full protobuf schema by reflection when its class can be instantiated, and always
 * creates a lite schema. Both are fixed once the class initializes.
 */
package app.telemetry;

public final class ProtoSchemas {
    public static final ProtoMessageFactory fullSchema;
    public static final LiteSchema liteSchema;

    static {
        ProtoMessageFactory tempFullSchema;

        try {
            tempFullSchema = (ProtoMessageFactory) Class.forName("com.solraren.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception exception) {
            tempFullSchema = null;
        }

        fullSchema = tempFullSchema;
        liteSchema = new LiteSchema();
    }
}
