package com.example.k.mazhangpro.entity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

/**
 * One submitted application, kept in the LiteOrm store; finish_type 1 means finished.
 */
public class AffairsRecord {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;
    public String project;
    public String progress;
    public int finish_type;
}
