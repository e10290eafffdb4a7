package com.bradarex.albamowner.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Serializes with the full generic type, so the element type of a list is kept. */
inline fun <reified T> Gson.toJsonWithType(src: T): String = toJson(src, object : TypeToken<T>() {}.type)
