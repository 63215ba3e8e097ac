package app.fragment

typealias HashArgumentFragment<VB> = HashBindingFragment<VB>
