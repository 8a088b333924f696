/*
 * Shared AppCompatActivity base that the screens extend; it adds no behaviour of its own.
 */
package com.fennolor.photoclicking

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
