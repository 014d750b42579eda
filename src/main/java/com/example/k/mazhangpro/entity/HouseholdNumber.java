package com.example.k.mazhangpro.entity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

/**
 * A household number added on the add-number screen, stored through the ORM and offered when
 * querying water bills.
 */
public class HouseholdNumber {

    /**
     * Keyed by the number, so saving a number again replaces its note.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String number;
    public String desc;
}
