// Stand-in for LiteOrm's AssignType (the library is not served here): who sets a @PrimaryKey: the caller
// (BY_MYSELF) or the database on save (AUTO_INCREMENT, int/long keys).
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
