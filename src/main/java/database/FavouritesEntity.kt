package database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A stored favourite: the image url (or data-URI) and its row id, which the database assigns when null. */
@Entity
data class FavouritesEntity(
    @JvmField val url: String,
    @JvmField @PrimaryKey(autoGenerate = true) val id: Int? = null,
)
