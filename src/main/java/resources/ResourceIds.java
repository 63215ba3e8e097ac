package resources;

public final class ResourceIds
{
    public final static class IdIds
    {
        public final static int id;

        /**
         * Assigned in a static block rather than inline, so the value is not a compile-time
         * constant and is not copied into callers.
         */
        static
        {
            id = 2131427874;
        }
    }
}
