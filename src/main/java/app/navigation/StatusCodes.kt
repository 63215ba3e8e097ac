/*
 * Holds numeric codes as String constants, in groups of two or three set apart by blank lines, for
 * comparing against codes that arrive as text. Because the values are strings, a numeric 1140
 * never equals CODE_1140. Each constant's name repeats its value, apart from the _B entries, which
 * reuse a value already declared above.
 */
package app.navigation

/**
 * Every member is const val, so each value is inlined at compile time into the code that uses it;
 * changing one means recompiling its callers.
 */
object StatusCodes {
    const val CODE_1026 = "1026"
    const val CODE_1082 = "1082"
    const val CODE_1203 = "1203"

    const val CODE_1027 = "1027"
    const val CODE_1083 = "1083"
    const val CODE_1204 = "1204"

    const val CODE_1028 = "1028"
    const val CODE_1084 = "1084"
    const val CODE_1205 = "1205"

    const val CODE_1029 = "1029"
    const val CODE_1085 = "1085"
    const val CODE_1214 = "1214"

    const val CODE_1030 = "1030"
    const val CODE_1086 = "1086"
    const val CODE_1217 = "1217"

    const val CODE_1031 = "1031"
    const val CODE_1087 = "1087"
    const val CODE_1231 = "1231"

    const val CODE_1032 = "1032"
    const val CODE_1088 = "1088"
    const val CODE_1235 = "1235"

    const val CODE_1033 = "1033"
    const val CODE_1089 = "1089"
    const val CODE_1239 = "1239"

    const val CODE_1034 = "1034"
    const val CODE_1091 = "1091"
    const val CODE_1151 = "1151"

    const val CODE_1035 = "1035"
    const val CODE_1092 = "1092"
    const val CODE_1247 = "1247"

    const val CODE_1036 = "1036"
    const val CODE_1097 = "1097"

    const val CODE_1037 = "1037"
    const val CODE_1098 = "1098"

    const val CODE_1038 = "1038"
    const val CODE_1099 = "1099"

    const val CODE_1039 = "1039"
    const val CODE_1116 = "1116"

    const val CODE_1040 = "1040"
    const val CODE_1117 = "1117"

    /**
     * CODE_1018 sits outside the ascending run of its neighbors, and CODE_1018_B further down
     * holds the same string.
     */
    const val CODE_1018 = "1018"
    const val CODE_1221 = "1221"

    const val CODE_1041 = "1041"
    const val CODE_1129 = "1129"

    const val CODE_1043 = "1043"
    const val CODE_1131 = "1131"

    const val CODE_1044 = "1044"
    const val CODE_1212 = "1212"

    const val CODE_1045 = "1045"
    const val CODE_1132 = "1132"

    const val CODE_1046 = "1046"
    const val CODE_1229 = "1229"

    const val CODE_1047 = "1047"
    const val CODE_1135 = "1135"

    const val CODE_1048 = "1048"
    const val CODE_1136 = "1136"

    const val CODE_1049 = "1049"
    const val CODE_1137 = "1137"

    const val CODE_1051 = "1051"
    const val CODE_1140 = "1140"

    const val CODE_1062 = "1062"
    /**
     * Same string as CODE_1140, so any check against either constant matches the same incoming
     * code and the two cannot be told apart.
     */
    const val CODE_1140_B = "1140"

    const val CODE_1053 = "1053"
    const val CODE_1144 = "1144"

    /**
     * The only three-digit value; compared as text, "999" sorts after "1188" because '9' is
     * greater than '1', so sort with toInt() when numeric order matters.
     */
    const val CODE_999 = "999"
    const val CODE_1054 = "1054"
    const val CODE_1149 = "1149"

    const val CODE_1000 = "1000"
    const val CODE_1055 = "1055"
    const val CODE_1150 = "1150"

    const val CODE_1001 = "1001"
    const val CODE_1056 = "1056"
    const val CODE_1154 = "1154"

    const val CODE_1002 = "1002"
    const val CODE_1057 = "1057"
    const val CODE_1155 = "1155"

    const val CODE_1003 = "1003"
    const val CODE_1058 = "1058"
    const val CODE_1159 = "1159"

    const val CODE_1004 = "1004"
    const val CODE_1059 = "1059"
    const val CODE_1160 = "1160"

    const val CODE_1005 = "1005"
    const val CODE_1060 = "1060"
    const val CODE_1161 = "1161"

    const val CODE_1006 = "1006"
    /**
     * Repeats the value of CODE_1062 declared earlier; equality checks treat both constants as one
     * code.
     */
    const val CODE_1062_B = "1062"
    const val CODE_1163 = "1163"

    const val CODE_1007 = "1007"
    const val CODE_1063 = "1063"
    const val CODE_1164 = "1164"

    const val CODE_1008 = "1008"
    const val CODE_1064 = "1064"
    const val CODE_1165 = "1165"

    const val CODE_1009 = "1009"
    const val CODE_1065 = "1065"
    const val CODE_1166 = "1166"

    const val CODE_1010 = "1010"
    const val CODE_1066 = "1066"
    /**
     * Equal to CODE_1166 just above, so comparisons by value cannot distinguish them.
     */
    const val CODE_1166_B = "1166"

    const val CODE_1011 = "1011"
    const val CODE_1067 = "1067"
    const val CODE_1170 = "1170"

    const val CODE_1012 = "1012"
    const val CODE_1068 = "1068"
    const val CODE_1171 = "1171"

    const val CODE_1013 = "1013"
    const val CODE_1069 = "1069"
    const val CODE_1172 = "1172"

    const val CODE_1014 = "1014"
    const val CODE_1070 = "1070"
    const val CODE_1173 = "1173"

    const val CODE_1017 = "1017"
    const val CODE_1071 = "1071"
    const val CODE_1174 = "1174"

    /**
     * Same value as CODE_1018; in mapOf(CODE_1018 to a, CODE_1018_B to b) the second pair replaces
     * the first, leaving one entry.
     */
    const val CODE_1018_B = "1018"
    const val CODE_1072 = "1072"
    const val CODE_1175 = "1175"

    const val CODE_1019 = "1019"
    const val CODE_1073 = "1073"
    const val CODE_1176 = "1176"

    const val CODE_1020 = "1020"
    const val CODE_1074 = "1074"
    const val CODE_1179 = "1179"

    const val CODE_1021 = "1021"
    const val CODE_1075 = "1075"
    const val CODE_1181 = "1181"

    const val CODE_1022 = "1022"
    const val CODE_1076 = "1076"
    const val CODE_1182 = "1182"

    const val CODE_1023 = "1023"
    const val CODE_1077 = "1077"
    const val CODE_1183 = "1183"

    const val CODE_1024 = "1024"
    const val CODE_1079 = "1079"
    const val CODE_1184 = "1184"

    const val CODE_1025 = "1025"
    const val CODE_1081 = "1081"
    /**
     * The constants are not in numeric order overall, so find a code by searching for its value
     * rather than by its position.
     */
    const val CODE_1188 = "1188"
}
