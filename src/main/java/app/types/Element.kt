package app.types

interface Element
