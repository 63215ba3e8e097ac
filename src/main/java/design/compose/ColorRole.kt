/*
 * Lists the color families a component can be themed with, from brand and neutral to status.
 */
package design.compose

enum class ColorRole {
    /**
     * 默认的品牌主色
     */
    CORE,

    /**
     * 老年品牌主色
     */
    SENIOR,

    /**
     * 中性色（通常是黑白灰）
     */
    NEUTRAL,

    NRC,

    PAYMENT,

    /**
     * 表示警示（如小红点、文本报错）
     */
    ERROR,

    /**
     * 表示成功（如状态监测）
     */
    SUCCESS,
}
