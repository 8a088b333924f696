/*
 * Splits User entries into purchase_user and free_user lists, both starting empty.
 */
package com.fennolor.photoclicking.model

import java.util.ArrayList

class UserModel {
    public var purchase_user: ArrayList<User> = ArrayList<User>()

    public var free_user: ArrayList<User> = ArrayList<User>()
}
