package app.types

interface Valued<V>
