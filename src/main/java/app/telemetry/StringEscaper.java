/*
 * Renders a byte sequence as a C-style escaped string: the double quote, apostrophe and backslash
 * get a leading backslash, codes 7 to 13 get their letter escapes, other codes outside 32 to 126
 * become a backslash plus three octal digits, and printable ASCII is copied unchanged.
 */
package app.telemetry;

public final class StringEscaper {
    public static String escape(ReportMemberListener source) {
        // The capacity is only a starting size; escapes make the output longer and the builder
        // grows as needed.
        StringBuilder builder = new StringBuilder(source.size());
        for (int index = 0; index < source.size(); index++) {
            int codePoint = source.byteAt(index);
            String escaped;
            if (codePoint != 34) {
                if (codePoint != 39) {
                    if (codePoint != 92) {
                        switch (codePoint) {
                            case 7:
                                escaped = "\\a";
                                break;
                            case 8:
                                escaped = "\\b";
                                break;
                            case 9:
                                escaped = "\\t";
                                break;
                            case 10:
                                escaped = "\\n";
                                break;
                            case 11:
                                escaped = "\\v";
                                break;
                            case 12:
                                escaped = "\\f";
                                break;
                            case 13:
                                escaped = "\\r";
                                break;
                            default:
                                {
                                    // Non-printable values are written as three-digit octal escapes.
                                    if (codePoint < 32 || codePoint > 126) {
                                        builder.append('\\');
                                        // The top digit is masked with 3 and the others with 7, so
                                        // every input, even a sign-extended negative byte, gives
                                        // digits 0 to 7; 127 gives 1, 7, 7 and -1 gives 3, 7, 7.
                                        builder.append((char) ((codePoint >>> 6 & 3) + 48));
                                        builder.append((char) ((codePoint >>> 3 & 7) + 48));
                                        codePoint = (codePoint & 7) + 48;
                                    }
                                    builder.append((char) codePoint);
                                    // continue skips the shared append of escaped below, which is
                                    // never assigned on this path.
                                    continue;
                                }
                        }
                    } else {
                        escaped = "\\\\";
                    }
                } else {
                    escaped = "\\'";
                }
            } else {
                escaped = "\\\"";
            }
            builder.append(escaped);
        }
        return builder.toString();
    }
}
