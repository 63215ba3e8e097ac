package com.welrovex.mobile.android.collector;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;

public class Report2
{
    @NonNull public final Map<String, String> values = new HashMap();
}
